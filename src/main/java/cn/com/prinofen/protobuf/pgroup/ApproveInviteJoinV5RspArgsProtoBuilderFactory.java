/*
 * Maps an entity to its protobuf builder: an ApproveInviteJoinV5RspArgs gets a new
 * ApproveInviteJoinV5RspArgsProtoBuilder that wraps it, and any other entity, or null, gets null.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class ApproveInviteJoinV5RspArgsProtoBuilderFactory implements ProtoBuilderFactory
{
    
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity)
    {
        ProtoBuilder<T> protoBuilder = null;
        if (entity instanceof ApproveInviteJoinV5RspArgs)
        {
            protoBuilder = (ProtoBuilder<T>)new ApproveInviteJoinV5RspArgsProtoBuilder(
                    (ApproveInviteJoinV5RspArgs)entity);
        }
        
        return protoBuilder;
    }
    
}
