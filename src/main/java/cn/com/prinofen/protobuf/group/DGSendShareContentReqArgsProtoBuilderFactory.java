package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

/**
 * Creates a DGSendShareContentReqArgsProtoBuilder only for DGSendShareContentReqArgs instances;
 * any other ProtoEntity yields null, which callers must handle.
 */
public class DGSendShareContentReqArgsProtoBuilderFactory implements ProtoBuilderFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T t) {

        if (t instanceof DGSendShareContentReqArgs) {
            return (ProtoBuilder<T>) new DGSendShareContentReqArgsProtoBuilder(
                    (DGSendShareContentReqArgs) t);
        }

        return null;
    }
}
