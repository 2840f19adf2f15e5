/*
 * Creates a GetContactInfosV5ReqArgsProtoBuilder for the given entity when it is a
 * GetContactInfosV5ReqArgs; newProtoBuilder returns null for any other ProtoEntity type and for
 * null.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class GetContactInfosV5ReqArgsProtoBuilderFactory implements
        ProtoBuilderFactory {
    @Override
    @SuppressWarnings("all")
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
        if (entity instanceof GetContactInfosV5ReqArgs) {
            return (ProtoBuilder<T>) (new GetContactInfosV5ReqArgsProtoBuilder(
                    (GetContactInfosV5ReqArgs) entity));
        }
        return null;
    }
}
