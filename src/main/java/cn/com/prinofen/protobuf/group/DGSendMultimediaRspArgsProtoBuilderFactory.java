package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

/**
 * Returns a new DGSendMultimediaRspArgsProtoBuilder for a DGSendMultimediaRspArgs argument and
 * null for any other entity, so the result needs a null check.
 */
public class DGSendMultimediaRspArgsProtoBuilderFactory implements ProtoBuilderFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T t) {

        if (t instanceof DGSendMultimediaRspArgs) {
            return (ProtoBuilder<T>) new DGSendMultimediaRspArgsProtoBuilder(
                    (DGSendMultimediaRspArgs) t);
        }

        return null;
    }
}
