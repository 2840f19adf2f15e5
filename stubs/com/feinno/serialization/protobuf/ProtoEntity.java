// Stand-in for the IM vendor's protobuf runtime (com.feinno.serialization.protobuf), over protobuf-java.
package com.feinno.serialization.protobuf;

import java.util.BitSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Base of every wire entity: remembers which fields were read and keeps unknown fields. */
public abstract class ProtoEntity {
    private static final Map<Class<?>, ProtoBuilderFactory> FACTORIES = new ConcurrentHashMap<>();

    private final BitSet fieldTags = new BitSet();
    private final UnknownFieldSet unknownFields = new UnknownFieldSet();

    public ProtoEntity() {
    }

    /** Called by a builder for each field it reads. */
    public void putSerializationFieldTag(int field) {
        fieldTags.set(field);
    }

    /** True when the field was read, so a 0/false value is still written back. */
    public boolean hasValue(int field) {
        return field >= 0 && fieldTags.get(field);
    }

    public UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    /**
     * The builder of {@code entity}, made by the factory named after its class (X + "ProtoBuilderFactory",
     * same package).
     *
     * @throws IllegalArgumentException when no such factory exists or it declines the entity
     */
    public static <T extends ProtoEntity> ProtoBuilder<T> builderOf(T entity) {
        ProtoBuilderFactory factory = FACTORIES.computeIfAbsent(entity.getClass(), ProtoEntity::findFactory);
        ProtoBuilder<T> builder = factory.newProtoBuilder(entity);
        if (builder == null) {
            throw new IllegalArgumentException("no builder for " + entity.getClass().getName());
        }
        return builder;
    }

    private static ProtoBuilderFactory findFactory(Class<?> type) {
        String name = type.getName() + "ProtoBuilderFactory";
        try {
            return (ProtoBuilderFactory) Class.forName(name, true, type.getClassLoader())
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalArgumentException("no builder factory " + name, e);
        }
    }
}
