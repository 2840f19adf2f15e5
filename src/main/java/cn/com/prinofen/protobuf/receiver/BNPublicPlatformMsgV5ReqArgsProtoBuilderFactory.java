/*
 * Creates a BNPublicPlatformMsgV5ReqArgsProtoBuilder for a BNPublicPlatformMsgV5ReqArgs entity. It
 * returns null for any other entity type.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNPublicPlatformMsgV5ReqArgsProtoBuilderFactory implements ProtoBuilderFactory
{

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity)
    {
        
        if (entity instanceof BNPublicPlatformMsgV5ReqArgs) {
            // The cast is unchecked. Because generic types are erased, it cannot fail at run time.
            return (ProtoBuilder<T>) new BNPublicPlatformMsgV5ReqArgsProtoBuilder((BNPublicPlatformMsgV5ReqArgs) entity);
        }
        
        
        return null;
    }

}
