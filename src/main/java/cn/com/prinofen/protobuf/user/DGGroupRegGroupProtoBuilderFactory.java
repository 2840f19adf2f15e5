/*
 * Hands out the serializer for DGGroupRegGroup entities by wrapping a matching entity in a new
 * DGGroupRegGroupProtoBuilder.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class DGGroupRegGroupProtoBuilderFactory implements ProtoBuilderFactory {

    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {

        if (entity instanceof DGGroupRegGroup) {
            return (ProtoBuilder<T>) new DGGroupRegGroupProtoBuilder((DGGroupRegGroup) entity);

        }
        // Any other entity type, and null, fails the instanceof test and gets null.
        return null;
    }
}
