/*
 * Supplies a BuddyProtoBuilder for a Buddy and null for any other entity type; the unchecked cast
 * is backed by the instanceof test before it.
 */
package cn.com.prinofen.protobuf.user.pulllistandinfo;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BuddyProtoBuilderFactory implements ProtoBuilderFactory
{

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ProtoEntity>ProtoBuilder<T> newProtoBuilder(T data)
    {
        // ret stays null when data is not a Buddy, and also when data is null, since instanceof is
        // false for null.
        ProtoBuilder<T> ret = null;
        if (data instanceof cn.com.prinofen.protobuf.user.pulllistandinfo.Buddy)
        {
            ret = (ProtoBuilder<T>) new cn.com.prinofen.protobuf.user.pulllistandinfo.BuddyProtoBuilder(
                    (cn.com.prinofen.protobuf.user.pulllistandinfo.Buddy) data);
        }
        return ret;
    }
}
