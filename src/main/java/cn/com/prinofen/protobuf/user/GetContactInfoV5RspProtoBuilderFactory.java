/*
 * Creates a GetContactInfoV5RspProtoBuilder around the given entity when it is a
 * GetContactInfoV5Rsp; any other ProtoEntity, or null, gets null back from newProtoBuilder.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class GetContactInfoV5RspProtoBuilderFactory implements
        ProtoBuilderFactory {
    @Override
    @SuppressWarnings("all")
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
        if (entity instanceof GetContactInfoV5Rsp) {
            return (ProtoBuilder<T>) (new GetContactInfoV5RspProtoBuilder(
                    (GetContactInfoV5Rsp) entity));
        }
        return null;
    }
}
