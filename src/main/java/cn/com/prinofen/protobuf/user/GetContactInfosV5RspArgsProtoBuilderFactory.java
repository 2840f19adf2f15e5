/*
 * Supplies the protobuf builder for GetContactInfosV5RspArgs entities; for any other ProtoEntity
 * type newProtoBuilder returns null, so callers must check the result.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class GetContactInfosV5RspArgsProtoBuilderFactory implements ProtoBuilderFactory {

    public GetContactInfosV5RspArgsProtoBuilderFactory() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T t) {
        // The instanceof check is what makes the unchecked cast to ProtoBuilder<T> hold at
        // runtime.
        if (t instanceof GetContactInfosV5RspArgs) {
            return (ProtoBuilder<T>) new GetContactInfosV5RspArgsProtoBuilder((GetContactInfosV5RspArgs) t);
        } else {
            return null;
        }
    }
}
