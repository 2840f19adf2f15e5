/*
 * Supplies a DelBuddyV5RspArgsProtoBuilder wrapping the given entity when it is a
 * DelBuddyV5RspArgs, and null for any other entity type.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class DelBuddyV5RspArgsProtoBuilderFactory implements ProtoBuilderFactory
{
    /**
     * The cast is unchecked because of erasure, and the instanceof test above guards it.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T protoEntity)
    {
        if (protoEntity instanceof DelBuddyV5RspArgs)
        {
            return (ProtoBuilder<T>) new DelBuddyV5RspArgsProtoBuilder((DelBuddyV5RspArgs) protoEntity);
        }
        else
        {
            return null;
        }
    }
}
