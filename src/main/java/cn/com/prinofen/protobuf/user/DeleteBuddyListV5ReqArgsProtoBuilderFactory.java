/*
 * Supplies a DeleteBuddyListV5ReqArgsProtoBuilder wrapping the given entity when it is a
 * DeleteBuddyListV5ReqArgs, and null for any other entity type.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class DeleteBuddyListV5ReqArgsProtoBuilderFactory implements ProtoBuilderFactory
{
    /**
     * The cast is unchecked because generics are erased, and the instanceof check above guards it.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T protoEntity)
    {
        if (protoEntity instanceof DeleteBuddyListV5ReqArgs)
        {
            return (ProtoBuilder<T>) new DeleteBuddyListV5ReqArgsProtoBuilder((DeleteBuddyListV5ReqArgs) protoEntity);
        }
        else
        {
            return null;
        }
    }
}
