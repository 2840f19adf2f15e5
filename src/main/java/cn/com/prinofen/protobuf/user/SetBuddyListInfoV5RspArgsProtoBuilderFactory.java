/*
 * Yields a SetBuddyListInfoV5RspArgsProtoBuilder wrapping the entity if it is a
 * SetBuddyListInfoV5RspArgs, otherwise null.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class SetBuddyListInfoV5RspArgsProtoBuilderFactory implements ProtoBuilderFactory
{
    @SuppressWarnings("unchecked")
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity)
    {
        if (entity instanceof SetBuddyListInfoV5RspArgs)
        {
            // The cast is unchecked because T is bounded only by ProtoEntity; the instanceof test
            // guards it.
            return (ProtoBuilder<T>) new SetBuddyListInfoV5RspArgsProtoBuilder((SetBuddyListInfoV5RspArgs) entity);
        }
        return null;
    }
}
