/*
 * Returns the multimedia push builder when the entity is that request type and null otherwise. The
 * unchecked cast matches because of the instanceof test.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNDGReceiveShareMultimediaRequestProtoBuilderFactory implements
        ProtoBuilderFactory {

    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(
            final T entity) {
        if (entity instanceof BNDGReceiveShareMultimediaRequest) {
            return (ProtoBuilder<T>) new BNDGReceiveShareMultimediaRequestProtoBuilder(
                    (BNDGReceiveShareMultimediaRequest) entity);
        }
        return null;
    }

}
