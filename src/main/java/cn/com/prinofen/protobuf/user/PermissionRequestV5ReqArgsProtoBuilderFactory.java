/*
 * Supplies the builder for PermissionRequestV5ReqArgs entities; any other ProtoEntity type yields
 * null, which callers must check before use.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class PermissionRequestV5ReqArgsProtoBuilderFactory implements ProtoBuilderFactory {

    public PermissionRequestV5ReqArgsProtoBuilderFactory() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T t) {
        // Only an instance of PermissionRequestV5ReqArgs reaches the unchecked cast, so it cannot
        // fail.
        if (t instanceof PermissionRequestV5ReqArgs) {
            return (ProtoBuilder<T>) new PermissionRequestV5ReqArgsProtoBuilder((PermissionRequestV5ReqArgs) t);
        } else {
            return null;
        }
    }
}
