/*
 * Supplies the protobuf builder for PermissionResponseV5ReqArgs entities through the
 * ProtoBuilderFactory interface.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

/**
 * ProtoBuilderFactory of PermissionResponseV5ReqArgs.
 */
public class PermissionResponseV5ReqArgsProtoBuilderFactory implements ProtoBuilderFactory {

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
        // Only a PermissionResponseV5ReqArgs gets a new PermissionResponseV5ReqArgsProtoBuilder
        // wrapping it; any other entity, or null, yields null, so callers must check the result.
        if (data instanceof PermissionResponseV5ReqArgs)
            return (ProtoBuilder<T>) new PermissionResponseV5ReqArgsProtoBuilder(
                    (PermissionResponseV5ReqArgs) data);
        else
            return null;
    }

}
