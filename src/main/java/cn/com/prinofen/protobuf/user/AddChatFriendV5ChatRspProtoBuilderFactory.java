/*
 * Supplies an AddChatFriendV5ChatRspProtoBuilder when the message is an AddChatFriendV5ChatRsp and
 * null for any other type; the instanceof check makes the cast to ProtoBuilder<T> hold.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class AddChatFriendV5ChatRspProtoBuilderFactory implements ProtoBuilderFactory
{

    @SuppressWarnings("unchecked")
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T msg)
    {

        if (msg instanceof AddChatFriendV5ChatRsp)
        {
            return (ProtoBuilder<T>) new AddChatFriendV5ChatRspProtoBuilder((AddChatFriendV5ChatRsp) msg);
        }

        return null;
    }

}
