/*
 * Hands the serialization library a builder that reads and writes a given BNRegistrationReqArgs
 * entity in place.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNRegistrationReqArgsProtoBuilderFactory implements ProtoBuilderFactory
{
    public BNRegistrationReqArgsProtoBuilderFactory()
    {
    }

    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity)
    {
        if (entity instanceof BNRegistrationReqArgs)
            return (ProtoBuilder<T>)new BNRegistrationReqArgsProtoBuilder((BNRegistrationReqArgs)entity);
        // Entities of any other class get null, so this factory only serves BNRegistrationReqArgs.
        return null;
    }
}
