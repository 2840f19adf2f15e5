/*
 * Hands the serialization library a builder that reads and writes a given BNSystemNotifyReqArgs
 * entity in place.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNSystemNotifyReqArgsProtoBuilderFactory implements ProtoBuilderFactory
{
    public BNSystemNotifyReqArgsProtoBuilderFactory()
    {
    }

    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity)
    {
        if (entity instanceof BNSystemNotifyReqArgs)
            return (ProtoBuilder<T>)new BNSystemNotifyReqArgsProtoBuilder((BNSystemNotifyReqArgs)entity);
        // Entities of any other class get null, so this factory only serves BNSystemNotifyReqArgs.
        return null;
    }
}
