/*
 * Creates a RequestSMSVerifyCodeRspArgsProtoBuilder when given a RequestSMSVerifyCodeRspArgs and
 * returns null for other entities, so the caller knows this factory does not apply.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class RequestSMSVerifyCodeRspArgsProtoBuilderFactory implements ProtoBuilderFactory
{

    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data)
    {
        if (data instanceof RequestSMSVerifyCodeRspArgs)
        {
            return (ProtoBuilder<T>) new RequestSMSVerifyCodeRspArgsProtoBuilder((RequestSMSVerifyCodeRspArgs) data);
        }
        
        return null;
    }   
}
