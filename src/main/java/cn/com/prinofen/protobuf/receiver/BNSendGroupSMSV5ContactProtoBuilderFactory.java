/*
 * Hands the serialization library a builder that reads and writes a given BNSendGroupSMSV5Contact
 * entity in place.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNSendGroupSMSV5ContactProtoBuilderFactory implements ProtoBuilderFactory
{
    public BNSendGroupSMSV5ContactProtoBuilderFactory()
    {
    }

    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity)
    {
        if (entity instanceof BNSendGroupSMSV5Contact)
            return (ProtoBuilder<T>)new BNSendGroupSMSV5ContactProtoBuilder((BNSendGroupSMSV5Contact)entity);
        // Entities of any other class get null, so this factory only serves
        // BNSendGroupSMSV5Contact.
        return null;
    }
}
