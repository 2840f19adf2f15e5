/*
 * Wraps the entity in an MMOPMultiVideoReqProtoBuilder when it is an MMOPMultiVideoReq; for any
 * other entity type it returns null.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class MMOPMultiVideoReqProtoBuilderFactory implements ProtoBuilderFactory {

    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
        if (data instanceof MMOPMultiVideoReq)
            return (ProtoBuilder<T>)new MMOPMultiVideoReqProtoBuilder((MMOPMultiVideoReq)data);
        return null;
    }
}
