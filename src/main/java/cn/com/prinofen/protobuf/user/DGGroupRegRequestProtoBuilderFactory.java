/*
 * Hands out the serializer for DGGroupRegRequest entities by wrapping a matching entity in a new
 * DGGroupRegRequestProtoBuilder.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class DGGroupRegRequestProtoBuilderFactory implements ProtoBuilderFactory {

    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {

        if (entity instanceof DGGroupRegRequest) {
            return (ProtoBuilder<T>) new DGGroupRegRequestProtoBuilder((DGGroupRegRequest) entity);

        }
        // Any other entity type, and null, fails the instanceof test and gets null.
        return null;
    }
}
