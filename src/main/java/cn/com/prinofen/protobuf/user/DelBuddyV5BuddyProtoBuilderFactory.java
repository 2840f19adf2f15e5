/*
 * Supplies a DelBuddyV5BuddyProtoBuilder wrapping the given entity when it is a DelBuddyV5Buddy,
 * and null for any other entity type.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class DelBuddyV5BuddyProtoBuilderFactory implements ProtoBuilderFactory
{
    /**
     * The cast is unchecked because generics are erased; the instanceof test guards the wrapped
     * type.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T protoEntity)
    {
        if (protoEntity instanceof DelBuddyV5Buddy)
        {
            return (ProtoBuilder<T>) new DelBuddyV5BuddyProtoBuilder((DelBuddyV5Buddy) protoEntity);
        }
        else
        {
            return null;
        }
    }
}
