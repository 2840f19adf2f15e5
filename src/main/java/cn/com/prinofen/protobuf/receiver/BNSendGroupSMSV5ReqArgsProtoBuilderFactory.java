/*
 * Hands the serialization library a builder that reads and writes a given BNSendGroupSMSV5ReqArgs
 * entity in place.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNSendGroupSMSV5ReqArgsProtoBuilderFactory implements ProtoBuilderFactory
{
    public BNSendGroupSMSV5ReqArgsProtoBuilderFactory()
    {
    }

    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity)
    {
        if (entity instanceof BNSendGroupSMSV5ReqArgs)
            return (ProtoBuilder<T>)new BNSendGroupSMSV5ReqArgsProtoBuilder((BNSendGroupSMSV5ReqArgs)entity);
        // Entities of any other class get null, so this factory only serves
        // BNSendGroupSMSV5ReqArgs.
        return null;
    }
}
