/*
 * Supplies an AddBuddyV5BuddyRspProtoBuilder for an AddBuddyV5BuddyRsp message and returns null
 * for a message of any other type; the unchecked cast holds because the instanceof check fixes T.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class AddBuddyV5BuddyRspProtoBuilderFactory implements ProtoBuilderFactory {

    @SuppressWarnings("unchecked")
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T msg) {

        if (msg instanceof AddBuddyV5BuddyRsp) {
            return (ProtoBuilder<T>) new AddBuddyV5BuddyRspProtoBuilder((AddBuddyV5BuddyRsp) msg);
        }

        return null;
    }

}
