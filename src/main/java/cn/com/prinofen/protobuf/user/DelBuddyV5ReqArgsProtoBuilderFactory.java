/*
 * Supplies a DelBuddyV5ReqArgsProtoBuilder wrapping the given entity when it is a
 * DelBuddyV5ReqArgs, and null for any other entity type.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class DelBuddyV5ReqArgsProtoBuilderFactory implements ProtoBuilderFactory
{
    /**
     * The cast is unchecked because of generic erasure, and the instanceof check above guards it.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T protoEntity)
    {
        if (protoEntity instanceof DelBuddyV5ReqArgs)
        {
            return (ProtoBuilder<T>) new DelBuddyV5ReqArgsProtoBuilder((DelBuddyV5ReqArgs) protoEntity);
        }
        else
        {
            return null;
        }
    }
}
