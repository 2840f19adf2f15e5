/*
 * Supplies builders for PGSendImageReqArgs. newProtoBuilder wraps any entity that is an instance
 * of that class, casts the builder to the caller's type, and returns null for every other entity.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class PGSendImageReqArgsProtoBuilderFactory implements ProtoBuilderFactory
{
    @SuppressWarnings("unchecked")
    public <T extends ProtoEntity> com.feinno.serialization.protobuf.ProtoBuilder<T> newProtoBuilder(T entity)
    {
        if (entity instanceof PGSendImageReqArgs)
        {
            return (com.feinno.serialization.protobuf.ProtoBuilder<T>) new PGSendImageReqArgsProtoBuilder(
                    (PGSendImageReqArgs) entity);
        }
        return null;
    }
}
