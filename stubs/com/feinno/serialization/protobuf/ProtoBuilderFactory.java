// Stand-in for the IM vendor's protobuf runtime (com.feinno.serialization.protobuf), over protobuf-java.
package com.feinno.serialization.protobuf;

/**
 * Makes the builder of one entity type; returns null for any other type. The runtime finds the
 * factory of entity class X by name: X + "ProtoBuilderFactory", same package (see
 * {@link ProtoEntity#builderOf}).
 */
public interface ProtoBuilderFactory {
    <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity);
}
