/*
 * Creates a GetContactInfoV5ReqProtoBuilder wrapping the given entity when it is a
 * GetContactInfoV5Req; for any other ProtoEntity type, or for null, newProtoBuilder returns null
 * instead.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class GetContactInfoV5ReqProtoBuilderFactory implements
        ProtoBuilderFactory {
    @Override
    @SuppressWarnings("all")
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
        if (entity instanceof GetContactInfoV5Req) {
            return (ProtoBuilder<T>) (new GetContactInfoV5ReqProtoBuilder(
                    (GetContactInfoV5Req) entity));
        }
        return null;
    }
}
