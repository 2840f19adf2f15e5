package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

/**
 * Supplies the builder for PermissionRequestV5Req entities; for any other ProtoEntity type
 * newProtoBuilder returns null.
 */
public class PermissionRequestV5ReqProtoBuilderFactory implements ProtoBuilderFactory {

    public PermissionRequestV5ReqProtoBuilderFactory() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T t) {
        // The instanceof test guarantees the unchecked cast to ProtoBuilder<T> is correct.
        if (t instanceof PermissionRequestV5Req) {
            return (ProtoBuilder<T>) new PermissionRequestV5ReqProtoBuilder((PermissionRequestV5Req) t);
        } else {
            return null;
        }
    }
}
