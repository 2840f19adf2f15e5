/*
 * Supplies an AddBuddyV5ReqArgsProtoBuilder when given an AddBuddyV5ReqArgs message, and null for
 * any other message type; the cast to ProtoBuilder<T> holds because msg has just been checked to
 * be that type.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class AddBuddyV5ReqArgsProtoBuilderFactory implements ProtoBuilderFactory
{

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T msg)
    {

        if (msg instanceof AddBuddyV5ReqArgs)
        {
            return (ProtoBuilder<T>) new AddBuddyV5ReqArgsProtoBuilder((AddBuddyV5ReqArgs) msg);
        }

        return null;
    }
}
