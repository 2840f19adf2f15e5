/*
 * Maps a BNPGPermissionChangedV5Group entity to a new BNPGPermissionChangedV5GroupProtoBuilder
 * around it and returns null for every other entity type, so the cast to ProtoBuilder<T> happens
 * only after the instanceof test.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNPGPermissionChangedV5GroupProtoBuilderFactory implements ProtoBuilderFactory {

    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
        if (entity instanceof BNPGPermissionChangedV5Group) {
            return (ProtoBuilder<T>) new BNPGPermissionChangedV5GroupProtoBuilder((BNPGPermissionChangedV5Group) entity);
        }
        return null;
    }

}
