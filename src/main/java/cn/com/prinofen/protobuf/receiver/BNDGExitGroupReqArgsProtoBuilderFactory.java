/*
 * Picks a serializer for an entity: a BNDGExitGroupReqArgs gets a BNDGExitGroupReqArgsProtoBuilder
 * wrapping it, while any other type, or null, gets null.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNDGExitGroupReqArgsProtoBuilderFactory implements
        ProtoBuilderFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(final T data) {
        if (data instanceof BNDGExitGroupReqArgs)
            return (ProtoBuilder<T>) new BNDGExitGroupReqArgsProtoBuilder(
                    (BNDGExitGroupReqArgs) data);

        return null;
    }

}
