/*
 * Creates a PubPlatformListProtoBuilder for a PubPlatformList argument and returns null for any
 * other ProtoEntity; the instanceof check makes the unchecked cast to ProtoBuilder<T> hold.
 */
package cn.com.prinofen.protobuf.user.pulllistandinfo;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class PubPlatformListProtoBuilderFactory implements ProtoBuilderFactory
{
    @SuppressWarnings("unchecked")
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data)
    {
        if (data instanceof PubPlatformList)
            return (ProtoBuilder<T>) new PubPlatformListProtoBuilder((PubPlatformList) data);

        return null;
    }
}
