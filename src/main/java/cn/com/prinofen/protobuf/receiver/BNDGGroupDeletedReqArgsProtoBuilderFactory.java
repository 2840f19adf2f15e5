/*
 * Factory that hands the serialization framework a BNDGGroupDeletedReqArgsProtoBuilder for a
 * BNDGGroupDeletedReqArgs entity; for any other entity type newProtoBuilder returns null.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

/** BNDGGroupDeletedReqArgs序列化类的创建工厂类 */
public class BNDGGroupDeletedReqArgsProtoBuilderFactory implements ProtoBuilderFactory {

    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
        if (data instanceof BNDGGroupDeletedReqArgs) {
            return (ProtoBuilder<T>) new BNDGGroupDeletedReqArgsProtoBuilder((BNDGGroupDeletedReqArgs) data);
        }
        return null;
    }

}
