/*
 * Maps an entity to its builder: a PGGetGroupMembersGroupReq gets a new
 * PGGetGroupMembersGroupReqProtoBuilder. Any other entity type, or null because instanceof is
 * false for null, gets null.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

/**
 * 
 * <p>Description: 获取指定群的成员</p>
 */
public class PGGetGroupMembersGroupReqProtoBuilderFactory implements ProtoBuilderFactory
{

    @SuppressWarnings("unchecked")
    @Override
    public <TEntity extends ProtoEntity> ProtoBuilder<TEntity> newProtoBuilder(TEntity data)
    {
        if (data instanceof PGGetGroupMembersGroupReq)
        {
            return (ProtoBuilder<TEntity>) new PGGetGroupMembersGroupReqProtoBuilder((PGGetGroupMembersGroupReq) data);
        }
        return null;
    }
}
