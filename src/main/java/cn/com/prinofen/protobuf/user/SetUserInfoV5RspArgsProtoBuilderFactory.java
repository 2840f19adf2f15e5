/*
 * Supplies the protobuf builder for SetUserInfoV5RspArgs objects; for any other ProtoEntity type
 * it returns null, so callers have to check the result.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class SetUserInfoV5RspArgsProtoBuilderFactory implements ProtoBuilderFactory
{

    /**
     * 创建给定对象类型的ProtoBuilder实例
     * @param data 待序列化对象
     * @return ProtoBuilder实例
     */
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data)
    {
        // The cast to ProtoBuilder<T> holds because data is a SetUserInfoV5RspArgs in this branch.
        if (data instanceof SetUserInfoV5RspArgs)
            return (ProtoBuilder<T>)(new SetUserInfoV5RspArgsProtoBuilder((SetUserInfoV5RspArgs) data));
        else
            return null;
    }

}
