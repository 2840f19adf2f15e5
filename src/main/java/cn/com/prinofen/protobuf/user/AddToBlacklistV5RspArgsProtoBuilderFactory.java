/*
 * Produces an AddToBlacklistV5RspArgsProtoBuilder for an AddToBlacklistV5RspArgs. It returns null
 * for any other object, and also for null, since instanceof is false there.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class AddToBlacklistV5RspArgsProtoBuilderFactory implements ProtoBuilderFactory {
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
        if (data instanceof AddToBlacklistV5RspArgs) {
            return (ProtoBuilder<T>) new AddToBlacklistV5RspArgsProtoBuilder((AddToBlacklistV5RspArgs) data);
        }
        return null;
    }
}
