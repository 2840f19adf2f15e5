/*
 * Creates the protobuf builder for BNPGReceiveMessageV5ReqArgs entities.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

@SuppressWarnings({"rawtypes", "unchecked"})
public class BNPGReceiveMessageV5ReqArgsProtoBuilderFactory implements ProtoBuilderFactory {

    // Returns a builder only when the entity is a BNPGReceiveMessageV5ReqArgs. Any other type
    // gives null, and so does a null argument, since instanceof is false for null.
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entityInner) {
        if (entityInner instanceof BNPGReceiveMessageV5ReqArgs) {
            return (ProtoBuilder<T>)new BNPGReceiveMessageV5ReqArgsProtoBuilder((BNPGReceiveMessageV5ReqArgs)entityInner);
        }
        return null;
    }


}
