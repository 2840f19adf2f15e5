/*
 * Supplies the serialization framework with a builder for BNDGForeignCreateReqArgs:
 * newProtoBuilder wraps a matching entity in a BNDGForeignCreateReqArgsProtoBuilder and returns
 * null for any other entity type.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

/** BNDGForeignCreateReqArgs序列化类的创建工厂类 */
public class BNDGForeignCreateReqArgsProtoBuilderFactory implements ProtoBuilderFactory {

    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
        if (data instanceof BNDGForeignCreateReqArgs) {
            return (ProtoBuilder<T>) new BNDGForeignCreateReqArgsProtoBuilder((BNDGForeignCreateReqArgs) data);
        }
        return null;
    }

}
