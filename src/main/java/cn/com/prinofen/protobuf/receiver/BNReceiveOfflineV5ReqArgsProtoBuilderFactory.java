/*
 * Creates a BNReceiveOfflineV5ReqArgsProtoBuilder for a BNReceiveOfflineV5ReqArgs entity. It
 * returns null for any other entity type.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNReceiveOfflineV5ReqArgsProtoBuilderFactory implements ProtoBuilderFactory
{

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity)
    {

        if (entity instanceof BNReceiveOfflineV5ReqArgs)
        {
            // The cast is unchecked. Because generic types are erased, it cannot fail at run time.
            return (ProtoBuilder<T>) new BNReceiveOfflineV5ReqArgsProtoBuilder((BNReceiveOfflineV5ReqArgs) entity);
        }

        return null;
    }

}
