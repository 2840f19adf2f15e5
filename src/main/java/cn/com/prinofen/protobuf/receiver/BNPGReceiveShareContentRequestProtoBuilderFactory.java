/*
 * Creates the protobuf builder for BNPGReceiveShareContentRequest entities.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

@SuppressWarnings({"rawtypes", "unchecked"})
public class BNPGReceiveShareContentRequestProtoBuilderFactory implements ProtoBuilderFactory {

    // Builds a BNPGReceiveShareContentRequestProtoBuilder for a matching entity, and returns null
    // for any other type or a null argument.
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entityInner) {
        if (entityInner instanceof BNPGReceiveShareContentRequest) {
            return (ProtoBuilder<T>)new BNPGReceiveShareContentRequestProtoBuilder((BNPGReceiveShareContentRequest)entityInner);
        }
        return null;
    }

}
