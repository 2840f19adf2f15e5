/*
 * Hands back a Reg3V5RspArgsProtoBuilder when the entity is a Reg3V5RspArgs, and null for every
 * other type.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class Reg3V5RspArgsProtoBuilderFactory implements ProtoBuilderFactory
{

    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data)
    {
        if (data instanceof Reg3V5RspArgs)
        {
            return (ProtoBuilder<T>) new Reg3V5RspArgsProtoBuilder((Reg3V5RspArgs) data);
        }

        return null;
    }   
}
