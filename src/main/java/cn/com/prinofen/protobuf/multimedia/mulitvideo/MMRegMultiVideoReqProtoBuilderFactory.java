/*
 * Wraps the entity in an MMRegMultiVideoReqProtoBuilder when it is an MMRegMultiVideoReq; for any
 * other entity type it returns null.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class MMRegMultiVideoReqProtoBuilderFactory implements ProtoBuilderFactory {

    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
        if (data instanceof MMRegMultiVideoReq)
            return (ProtoBuilder<T>)new MMRegMultiVideoReqProtoBuilder((MMRegMultiVideoReq)data);
        return null;
    }
}
