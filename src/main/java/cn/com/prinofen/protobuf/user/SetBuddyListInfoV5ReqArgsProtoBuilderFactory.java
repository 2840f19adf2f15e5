/*
 * Yields a SetBuddyListInfoV5ReqArgsProtoBuilder wrapping the entity if it is a
 * SetBuddyListInfoV5ReqArgs, otherwise null.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class SetBuddyListInfoV5ReqArgsProtoBuilderFactory implements ProtoBuilderFactory
{
    @SuppressWarnings("unchecked")
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity)
    {
        if (entity instanceof SetBuddyListInfoV5ReqArgs)
        {
            // The cast is unchecked because T is bounded only by ProtoEntity; the instanceof test
            // guards it.
            return (ProtoBuilder<T>) new SetBuddyListInfoV5ReqArgsProtoBuilder((SetBuddyListInfoV5ReqArgs) entity);
        }
        return null;
    }
}
