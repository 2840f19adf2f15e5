/*
 * Supplies a RemoveFromBlacklistV5RspArgsProtoBuilder wrapping the entity when it is a
 * RemoveFromBlacklistV5RspArgs, and null for any other entity type.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class RemoveFromBlacklistV5RspArgsProtoBuilderFactory implements ProtoBuilderFactory
{
    @SuppressWarnings("unchecked")
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity)
    {
        if (entity instanceof RemoveFromBlacklistV5RspArgs)
        {
            // The cast is unchecked since T is bounded only by ProtoEntity; the instanceof test
            // above matches entity to builder.
            return (ProtoBuilder<T>) new RemoveFromBlacklistV5RspArgsProtoBuilder((RemoveFromBlacklistV5RspArgs) entity);
        }
        return null;
    }
}
