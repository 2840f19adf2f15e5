/*
 * Hands out the serializer for DGSessionInitializeRequest entities by wrapping a matching entity
 * in a new DGSessionInitializeRequestProtoBuilder.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class DGSessionInitializeRequestProtoBuilderFactory implements ProtoBuilderFactory {

    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {

        if (entity instanceof DGSessionInitializeRequest) {
            return (ProtoBuilder<T>) new DGSessionInitializeRequestProtoBuilder((DGSessionInitializeRequest) entity);

        }
        // Any other entity type, and null, fails the instanceof test and gets null instead of a
        // builder.
        return null;
    }
}
