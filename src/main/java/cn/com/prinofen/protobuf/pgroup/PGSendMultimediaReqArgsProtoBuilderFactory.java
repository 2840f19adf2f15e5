/*
 * Supplies builders for PGSendMultimediaReqArgs. An instance of that class gets a
 * PGSendMultimediaReqArgsProtoBuilder, cast to the caller's type; any other entity gets null.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class PGSendMultimediaReqArgsProtoBuilderFactory implements ProtoBuilderFactory
{
    @SuppressWarnings("unchecked")
    public <T extends ProtoEntity> com.feinno.serialization.protobuf.ProtoBuilder<T> newProtoBuilder(T entity)
    {
        if (entity instanceof PGSendMultimediaReqArgs)
        {
            return (com.feinno.serialization.protobuf.ProtoBuilder<T>) new PGSendMultimediaReqArgsProtoBuilder(
                    (PGSendMultimediaReqArgs) entity);
        }
        return null;
    }
}
