/*
 * Maps a BNPGPermissionChangedV5GroupMember entity to a new
 * BNPGPermissionChangedV5GroupMemberProtoBuilder that wraps it, and returns null for any other
 * entity; the instanceof test makes the generic cast hold.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNPGPermissionChangedV5GroupMemberProtoBuilderFactory implements ProtoBuilderFactory {

    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
        if (entity instanceof BNPGPermissionChangedV5GroupMember) {
            return (ProtoBuilder<T>) new BNPGPermissionChangedV5GroupMemberProtoBuilder((BNPGPermissionChangedV5GroupMember) entity);
        }
        return null;
    }

}
