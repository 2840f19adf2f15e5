/*
 * Hands the serialization library a builder that reads and writes a given BNSystemMessageReqArgs
 * entity in place.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNSystemMessageReqArgsProtoBuilderFactory implements ProtoBuilderFactory
{
    public BNSystemMessageReqArgsProtoBuilderFactory()
    {
    }

    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity)
    {
        if (entity instanceof BNSystemMessageReqArgs)
            return (ProtoBuilder<T>)new BNSystemMessageReqArgsProtoBuilder((BNSystemMessageReqArgs)entity);
        // Entities of any other class get null, so this factory only serves
        // BNSystemMessageReqArgs.
        return null;
    }
}
