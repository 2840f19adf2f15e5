/*
 * Wraps the entity in an MMRegMultiVideoRspProtoBuilder when it is an MMRegMultiVideoRsp; for any
 * other entity type it returns null.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class MMRegMultiVideoRspProtoBuilderFactory implements ProtoBuilderFactory {

    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
        if (data instanceof MMRegMultiVideoRsp)
            return (ProtoBuilder<T>)new MMRegMultiVideoRspProtoBuilder((MMRegMultiVideoRsp)data);
        return null;
    }
}
