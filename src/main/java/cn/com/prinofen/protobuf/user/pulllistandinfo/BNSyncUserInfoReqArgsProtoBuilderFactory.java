/*
 * Returns a BNSyncUserInfoReqArgsProtoBuilder when given a BNSyncUserInfoReqArgs, and null for
 * every other entity or for null, so a caller must check the result.
 */
package cn.com.prinofen.protobuf.user.pulllistandinfo;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNSyncUserInfoReqArgsProtoBuilderFactory implements ProtoBuilderFactory
{

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ProtoEntity>ProtoBuilder<T> newProtoBuilder(T data)
    {
        ProtoBuilder<T> ret = null;
        if (data instanceof cn.com.prinofen.protobuf.user.pulllistandinfo.BNSyncUserInfoReqArgs)
        {
            // The builder made here snapshots fields 1 to 3 of data at this moment, so later edits
            // to those fields are not written by it.
            ret = (ProtoBuilder<T>) new cn.com.prinofen.protobuf.user.pulllistandinfo.BNSyncUserInfoReqArgsProtoBuilder(
                    (cn.com.prinofen.protobuf.user.pulllistandinfo.BNSyncUserInfoReqArgs) data);
        }
        return ret;
    }
}
