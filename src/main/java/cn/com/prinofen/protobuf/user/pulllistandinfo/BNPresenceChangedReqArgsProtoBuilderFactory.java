/*
 * Creates a BNPresenceChangedReqArgsProtoBuilder for a BNPresenceChangedReqArgs entity and returns
 * null for any other entity type, so callers must handle a null result.
 */
package cn.com.prinofen.protobuf.user.pulllistandinfo;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNPresenceChangedReqArgsProtoBuilderFactory implements ProtoBuilderFactory
{

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ProtoEntity>ProtoBuilder<T> newProtoBuilder(T data)
    {
        // Stays null for a null argument as well, because instanceof is false for null.
        ProtoBuilder<T> ret = null;
        if (data instanceof cn.com.prinofen.protobuf.user.pulllistandinfo.BNPresenceChangedReqArgs)
        {
            // The cast is unchecked because of erasure; the instanceof test above is what ties the
            // builder to the actual type of data.
            ret = (ProtoBuilder<T>) new cn.com.prinofen.protobuf.user.pulllistandinfo.BNPresenceChangedReqArgsProtoBuilder(
                    (cn.com.prinofen.protobuf.user.pulllistandinfo.BNPresenceChangedReqArgs) data);
        }
        return ret;
    }
}
