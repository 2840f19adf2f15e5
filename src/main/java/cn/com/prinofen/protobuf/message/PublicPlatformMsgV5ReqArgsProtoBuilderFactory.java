/*
 * Supplies a PublicPlatformMsgV5ReqArgsProtoBuilder wrapping the given entity when it is a
 * PublicPlatformMsgV5ReqArgs or a subclass of it, and returns null for every other entity type.
 */
package cn.com.prinofen.protobuf.message;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class PublicPlatformMsgV5ReqArgsProtoBuilderFactory
        implements ProtoBuilderFactory
{
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T t)
    {
    	if (t instanceof PublicPlatformMsgV5ReqArgs)
        {
            return (ProtoBuilder<T>) new PublicPlatformMsgV5ReqArgsProtoBuilder((PublicPlatformMsgV5ReqArgs)t);
        }
        return null;
    }
}
