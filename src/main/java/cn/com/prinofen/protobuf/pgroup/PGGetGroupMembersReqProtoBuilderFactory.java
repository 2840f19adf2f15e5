/*
 * Maps an entity to its builder: a PGGetGroupMembersReq gets a new
 * PGGetGroupMembersReqProtoBuilder. Any other entity type, or null because instanceof is false for
 * null, gets null.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

/**
 * 获取指定群的成员请求实体 构造器工厂
 * <p>
 * Description: 获取指定群的成员请求实体 构造器工厂
 * </p>
 */
public class PGGetGroupMembersReqProtoBuilderFactory implements ProtoBuilderFactory
{

    @SuppressWarnings("unchecked")
    @Override
    public <TEntity extends ProtoEntity> ProtoBuilder<TEntity> newProtoBuilder(TEntity data)
    {
        if (data instanceof PGGetGroupMembersReq)
        {
            return (ProtoBuilder<TEntity>) new PGGetGroupMembersReqProtoBuilder((PGGetGroupMembersReq) data);
        }
        return null;
    }
}
