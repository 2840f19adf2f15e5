/*
 * Returns a new MMStartMultiVideoRspProtoBuilder wrapping the entity when it is an
 * MMStartMultiVideoRsp; any other type, or a null argument, gets null back, so callers must check
 * the result.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class MMStartMultiVideoRspProtoBuilderFactory implements ProtoBuilderFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
        if (data instanceof MMStartMultiVideoRsp) {
            return (ProtoBuilder<T>) new MMStartMultiVideoRspProtoBuilder((MMStartMultiVideoRsp) data);
        }
        return null;
    }
}
