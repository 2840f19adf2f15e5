/*
 * Supplies a ClosePublicPlatformV5RspArgsProtoBuilder wrapping the given entity when it is a
 * ClosePublicPlatformV5RspArgs or a subclass of it, and returns null for every other entity type.
 */
package cn.com.prinofen.protobuf.message;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class ClosePublicPlatformV5RspArgsProtoBuilderFactory
        implements ProtoBuilderFactory
{
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T t)
    {
    	if (t instanceof ClosePublicPlatformV5RspArgs)
        {
            return (ProtoBuilder<T>) new ClosePublicPlatformV5RspArgsProtoBuilder((ClosePublicPlatformV5RspArgs)t);
        }
        return null;
    }
}
