/*
 * Wraps the entity in an MMOPMultiVideoRspProtoBuilder when it is an MMOPMultiVideoRsp; for any
 * other entity type it returns null.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class MMOPMultiVideoRspProtoBuilderFactory implements ProtoBuilderFactory {

    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
        if (data instanceof MMOPMultiVideoRsp)
            return (ProtoBuilder<T>)new MMOPMultiVideoRspProtoBuilder((MMOPMultiVideoRsp)data);
        return null;
    }
}
