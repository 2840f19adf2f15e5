/*
 * Hands out an ItemMapProtoBuilder wrapping the given entity when it is an ItemMap, and null for
 * any other entity type.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class ItemMapProtoBuilderFactory implements ProtoBuilderFactory {

    /**
     * Method newProtoBuilder.
     * 
     * @param entity
     * @return ProtoBuilder<T>
     * @see com.feinno.serialization.protobuf.ProtoBuilderFactory#newProtoBuilder(ProtoEntity)
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
        if (entity instanceof ItemMap) {
            // Unchecked under erasure, but entity was just tested to be an ItemMap.
            return (ProtoBuilder<T>) new ItemMapProtoBuilder((ItemMap) entity);
        }
        return null;
    }
}
