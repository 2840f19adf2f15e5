/*
 * Builds a Reg3V5ReqArgsProtoBuilder only for a Reg3V5ReqArgs; any other entity gets null, so this
 * factory declines it.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class Reg3V5ReqArgsProtoBuilderFactory implements ProtoBuilderFactory
{

    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data)
    {
        if (data instanceof Reg3V5ReqArgs)
        {
            return (ProtoBuilder<T>) new Reg3V5ReqArgsProtoBuilder((Reg3V5ReqArgs) data);
        }
        return null;
    }
}
