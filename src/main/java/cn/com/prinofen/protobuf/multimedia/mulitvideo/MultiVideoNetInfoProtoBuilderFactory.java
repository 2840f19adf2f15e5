/*
 * Returns a new MultiVideoNetInfoProtoBuilder over the entity when it is a MultiVideoNetInfo, and
 * null for any other type or a null argument, so callers must check for null.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class MultiVideoNetInfoProtoBuilderFactory implements ProtoBuilderFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
        if (data instanceof MultiVideoNetInfo) {
            return (ProtoBuilder<T>) new MultiVideoNetInfoProtoBuilder((MultiVideoNetInfo) data);
        }
        return null;
    }
}
