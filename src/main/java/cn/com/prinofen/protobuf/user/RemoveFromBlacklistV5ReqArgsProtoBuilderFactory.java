/*
 * Supplies the protobuf builder for RemoveFromBlacklistV5ReqArgs entities through the
 * ProtoBuilderFactory interface.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

/**
 * ProtoBuilderFactory of RemoveFromBlacklistV5ReqArgs.
 */
public class RemoveFromBlacklistV5ReqArgsProtoBuilderFactory implements ProtoBuilderFactory {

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
        // Only a RemoveFromBlacklistV5ReqArgs gets a new RemoveFromBlacklistV5ReqArgsProtoBuilder
        // wrapping it; any other entity, or null, yields null, so callers must check the result.
        if (data instanceof RemoveFromBlacklistV5ReqArgs)
            return (ProtoBuilder<T>) new RemoveFromBlacklistV5ReqArgsProtoBuilder(
                    (RemoveFromBlacklistV5ReqArgs) data);
        else
            return null;
    }

}
