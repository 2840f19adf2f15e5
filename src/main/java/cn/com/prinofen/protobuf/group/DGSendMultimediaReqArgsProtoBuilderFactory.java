package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

/**
 * Creates a new DGSendMultimediaReqArgsProtoBuilder when given a DGSendMultimediaReqArgs and
 * returns null for every other ProtoEntity type.
 */
public class DGSendMultimediaReqArgsProtoBuilderFactory implements ProtoBuilderFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T t) {

        if (t instanceof DGSendMultimediaReqArgs) {
            return (ProtoBuilder<T>) new DGSendMultimediaReqArgsProtoBuilder(
                    (DGSendMultimediaReqArgs) t);
        }

        return null;
    }
}
