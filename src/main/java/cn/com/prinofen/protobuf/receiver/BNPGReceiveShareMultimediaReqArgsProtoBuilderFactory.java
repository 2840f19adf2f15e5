/*
 * Creates the protobuf builder for BNPGReceiveShareMultimediaReqArgs entities.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

@SuppressWarnings({"rawtypes", "unchecked"})
public class BNPGReceiveShareMultimediaReqArgsProtoBuilderFactory implements ProtoBuilderFactory {

    // Returns a BNPGReceiveShareMultimediaReqArgsProtoBuilder when the entity has that type;
    // otherwise, including for a null argument, returns null.
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entityInner) {
        if (entityInner instanceof BNPGReceiveShareMultimediaReqArgs) {
            return (ProtoBuilder<T>)new BNPGReceiveShareMultimediaReqArgsProtoBuilder((BNPGReceiveShareMultimediaReqArgs)entityInner);
        }
        return null;
    }

}
