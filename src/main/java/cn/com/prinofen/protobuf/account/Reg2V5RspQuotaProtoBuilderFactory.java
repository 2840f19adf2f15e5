/*
 * Creates a Reg2V5RspQuotaProtoBuilder for a Reg2V5RspQuota and returns null for any other entity
 * type, which tells the caller this factory does not handle it.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class Reg2V5RspQuotaProtoBuilderFactory implements ProtoBuilderFactory
{

    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data)
    {
        if (data instanceof Reg2V5RspQuota)
        {
            return (ProtoBuilder<T>) new Reg2V5RspQuotaProtoBuilder((Reg2V5RspQuota) data);
        }

        return null;
    }   
}
