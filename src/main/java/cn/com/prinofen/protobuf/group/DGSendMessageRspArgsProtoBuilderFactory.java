package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

/**
 * Creates a new DGSendMessageRspArgsProtoBuilder for DGSendMessageRspArgs instances and returns
 * null for any other ProtoEntity, so callers must check the result.
 */
public class DGSendMessageRspArgsProtoBuilderFactory implements ProtoBuilderFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T t) {

        if (t instanceof DGSendMessageRspArgs) {
            return (ProtoBuilder<T>) new DGSendMessageRspArgsProtoBuilder(
                    (DGSendMessageRspArgs) t);
        }

        return null;
    }
}
