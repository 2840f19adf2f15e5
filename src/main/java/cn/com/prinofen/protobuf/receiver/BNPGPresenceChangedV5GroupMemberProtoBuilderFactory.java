/*
 * Supplies the member builder to the serialization layer. newProtoBuilder wraps a
 * BNPGPresenceChangedV5GroupMember in a new builder and returns null for any other entity, so
 * callers must check the result.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNPGPresenceChangedV5GroupMemberProtoBuilderFactory implements ProtoBuilderFactory
{
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data)
    {
        if (data instanceof BNPGPresenceChangedV5GroupMember)
        {
            return (ProtoBuilder<T>) new BNPGPresenceChangedV5GroupMemberProtoBuilder((BNPGPresenceChangedV5GroupMember) data);
        }
        return null;
    }
}
