/*
 * Supplies the group builder: newProtoBuilder wraps a BNPGPresenceChangedV5Group in a new builder
 * and returns null for any other entity type, so callers must check the result.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNPGPresenceChangedV5GroupProtoBuilderFactory implements ProtoBuilderFactory
{
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data)
    {
        if (data instanceof BNPGPresenceChangedV5Group)
        {
            return (ProtoBuilder<T>) new BNPGPresenceChangedV5GroupProtoBuilder((BNPGPresenceChangedV5Group) data);
        }
        return null;
    }
}
