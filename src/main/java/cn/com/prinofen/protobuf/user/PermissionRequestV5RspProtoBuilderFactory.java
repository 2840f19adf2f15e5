/*
 * Supplies the protobuf builder for PermissionRequestV5Rsp entities through the
 * ProtoBuilderFactory interface.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

/**
 * ProtoBuilderFactory of PermissionRequestV5Rsp.
 */
public class PermissionRequestV5RspProtoBuilderFactory implements ProtoBuilderFactory {

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.feinno.serialization.protobuf.ProtoBuilderFactory#newProtoBuilder(
     * com.feinno.serialization.protobuf.ProtoEntity)
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
        // Only a PermissionRequestV5Rsp gets a new PermissionRequestV5RspProtoBuilder wrapping it;
        // any other entity, or null, yields null, so callers must check the result.
        if (data instanceof PermissionRequestV5Rsp)
            return (ProtoBuilder<T>) new PermissionRequestV5RspProtoBuilder(
                    (PermissionRequestV5Rsp) data);
        else
            return null;
    }

}
