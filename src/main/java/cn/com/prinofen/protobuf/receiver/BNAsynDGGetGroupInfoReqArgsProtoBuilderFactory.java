/*
 * Returns a BNAsynDGGetGroupInfoReqArgsProtoBuilder wrapping the entity when it is a
 * BNAsynDGGetGroupInfoReqArgs, and null for other entities or null.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNAsynDGGetGroupInfoReqArgsProtoBuilderFactory implements ProtoBuilderFactory {

    public BNAsynDGGetGroupInfoReqArgsProtoBuilderFactory() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
        // The instanceof test is what makes the unchecked cast hold.
        if (data instanceof BNAsynDGGetGroupInfoReqArgs) {
            return (ProtoBuilder<T>) new BNAsynDGGetGroupInfoReqArgsProtoBuilder((BNAsynDGGetGroupInfoReqArgs) data);
        }

        return null;
    }
}
