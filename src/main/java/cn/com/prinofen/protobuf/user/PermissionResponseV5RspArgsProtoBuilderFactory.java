/*
 * Supplies the protobuf builder for PermissionResponseV5RspArgs entities through the
 * ProtoBuilderFactory interface.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

/**
 * ProtoBuilderFactory of PermissionResponseV5RspArgs.
 */
public class PermissionResponseV5RspArgsProtoBuilderFactory implements ProtoBuilderFactory {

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
        // Only a PermissionResponseV5RspArgs gets a new PermissionResponseV5RspArgsProtoBuilder
        // wrapping it; any other entity, or null, yields null, so callers must check the result.
        if (data instanceof PermissionResponseV5RspArgs)
            return (ProtoBuilder<T>) new PermissionResponseV5RspArgsProtoBuilder(
                    (PermissionResponseV5RspArgs) data);
        else
            return null;
    }

}
