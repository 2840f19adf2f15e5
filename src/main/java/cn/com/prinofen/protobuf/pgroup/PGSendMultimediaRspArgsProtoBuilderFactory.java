/*
 * Supplies builders for PGSendMultimediaRspArgs. It wraps an entity of that class in a
 * PGSendMultimediaRspArgsProtoBuilder cast to the caller's type, and returns null for anything
 * else.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class PGSendMultimediaRspArgsProtoBuilderFactory implements ProtoBuilderFactory
{
    @SuppressWarnings("unchecked")
    public <T extends ProtoEntity> com.feinno.serialization.protobuf.ProtoBuilder<T> newProtoBuilder(T entity)
    {
        if (entity instanceof PGSendMultimediaRspArgs)
        {
            return (com.feinno.serialization.protobuf.ProtoBuilder<T>) new PGSendMultimediaRspArgsProtoBuilder(
                    (PGSendMultimediaRspArgs) entity);
        }
        return null;
    }
}
