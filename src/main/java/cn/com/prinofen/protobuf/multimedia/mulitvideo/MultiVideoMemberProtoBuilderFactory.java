/*
 * Returns a new MultiVideoMemberProtoBuilder over the entity when it is a MultiVideoMember, and
 * null for any other type or a null argument, so callers must check for null.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class MultiVideoMemberProtoBuilderFactory implements ProtoBuilderFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
        if (data instanceof MultiVideoMember) {
            return (ProtoBuilder<T>) new MultiVideoMemberProtoBuilder((MultiVideoMember) data);
        }
        return null;
    }
}
