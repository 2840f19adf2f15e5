/*
 * Returns a RequestSMSVerifyCodeReqArgsProtoBuilder for a RequestSMSVerifyCodeReqArgs and null for
 * anything else; the unchecked cast holds because T is then that entity type.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class RequestSMSVerifyCodeReqArgsProtoBuilderFactory implements ProtoBuilderFactory
{

    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data)
    {
        if (data instanceof RequestSMSVerifyCodeReqArgs)
        {
            return (ProtoBuilder<T>) new RequestSMSVerifyCodeReqArgsProtoBuilder((RequestSMSVerifyCodeReqArgs) data);
        }
        return null;
    }   
}
