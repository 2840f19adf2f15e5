/*
 * Supplies an AddBuddyV5RspArgsProtoBuilder for an AddBuddyV5RspArgs message, otherwise null; the
 * unchecked cast holds because the instanceof test ties the builder's type to T.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class AddBuddyV5RspArgsProtoBuilderFactory implements ProtoBuilderFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T msg) {

        if (msg instanceof AddBuddyV5RspArgs) {
            return (ProtoBuilder<T>) new AddBuddyV5RspArgsProtoBuilder((AddBuddyV5RspArgs) msg);
        }
        return null;
    }
}
