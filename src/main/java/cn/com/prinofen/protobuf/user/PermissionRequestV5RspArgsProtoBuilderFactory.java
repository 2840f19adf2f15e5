/*
 * Supplies the protobuf builder for PermissionRequestV5RspArgs entities to the serialization
 * library through the ProtoBuilderFactory interface.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

/**
 * ProtoBuilderFactory of PermissionRequestV5RspArgs.
 */
public class PermissionRequestV5RspArgsProtoBuilderFactory implements ProtoBuilderFactory {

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
        // Only a PermissionRequestV5RspArgs gets a new PermissionRequestV5RspArgsProtoBuilder
        // wrapping it; any other entity, or null, yields null, which callers must handle.
        if (data instanceof PermissionRequestV5RspArgs)
            return (ProtoBuilder<T>) new PermissionRequestV5RspArgsProtoBuilder(
                    (PermissionRequestV5RspArgs) data);
        else
            return null;
    }

}
