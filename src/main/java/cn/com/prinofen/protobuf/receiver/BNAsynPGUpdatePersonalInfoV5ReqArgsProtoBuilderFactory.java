/*
 * Picks a serializer for an entity: a BNAsynPGUpdatePersonalInfoV5ReqArgs gets a
 * BNAsynPGUpdatePersonalInfoV5ReqArgsProtoBuilder wrapping it, and any other type, or null, gets
 * null.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNAsynPGUpdatePersonalInfoV5ReqArgsProtoBuilderFactory implements
        ProtoBuilderFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(final T data) {
        if (data instanceof BNAsynPGUpdatePersonalInfoV5ReqArgs)
            return (ProtoBuilder<T>) new BNAsynPGUpdatePersonalInfoV5ReqArgsProtoBuilder(
                    (BNAsynPGUpdatePersonalInfoV5ReqArgs) data);

        return null;
    }

}
