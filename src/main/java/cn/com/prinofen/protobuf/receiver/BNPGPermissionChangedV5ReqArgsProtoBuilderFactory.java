/*
 * Maps a BNPGPermissionChangedV5ReqArgs entity to a new BNPGPermissionChangedV5ReqArgsProtoBuilder
 * for it and returns null for any other entity type; the instanceof check comes before the cast to
 * ProtoBuilder<T>.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNPGPermissionChangedV5ReqArgsProtoBuilderFactory implements ProtoBuilderFactory {

    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
        if (entity instanceof BNPGPermissionChangedV5ReqArgs) {
            return (ProtoBuilder<T>) new BNPGPermissionChangedV5ReqArgsProtoBuilder(
                    (BNPGPermissionChangedV5ReqArgs) entity);
        }
        return null;
    }

}
