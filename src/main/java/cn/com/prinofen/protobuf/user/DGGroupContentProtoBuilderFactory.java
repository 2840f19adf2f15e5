/*
 * Hands out the serializer for DGGroupContent entities by wrapping a matching entity in a new
 * DGGroupContentProtoBuilder.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class DGGroupContentProtoBuilderFactory implements ProtoBuilderFactory {

    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {

        if (entity instanceof DGGroupContent) {
            return (ProtoBuilder<T>) new DGGroupContentProtoBuilder((DGGroupContent) entity);

        }
        // Any other entity type, and null, fails the instanceof test and gets null.
        return null;
    }
}
