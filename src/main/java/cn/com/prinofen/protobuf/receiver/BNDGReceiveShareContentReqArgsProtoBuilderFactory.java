/*
 * Returns the share-content builder only for the share-content argument type and null for every
 * other entity. The generic cast relies on that instanceof test.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNDGReceiveShareContentReqArgsProtoBuilderFactory implements
        ProtoBuilderFactory {

    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(
            final T entity) {
        if (entity instanceof BNDGReceiveShareContentReqArgs) {
            return (ProtoBuilder<T>) new BNDGReceiveShareContentReqArgsProtoBuilder(
                    (BNDGReceiveShareContentReqArgs) entity);
        }
        return null;
    }

}
