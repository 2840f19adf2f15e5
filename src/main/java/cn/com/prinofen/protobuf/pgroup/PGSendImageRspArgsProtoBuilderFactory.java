/*
 * Supplies builders for PGSendImageRspArgs. An instance of that class gets a new
 * PGSendImageRspArgsProtoBuilder, cast to the caller's generic type; any other entity gets null.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class PGSendImageRspArgsProtoBuilderFactory implements ProtoBuilderFactory
{
    @SuppressWarnings("unchecked")
    public <T extends ProtoEntity> com.feinno.serialization.protobuf.ProtoBuilder<T> newProtoBuilder(T entity)
    {
        if (entity instanceof PGSendImageRspArgs)
        {
            return (com.feinno.serialization.protobuf.ProtoBuilder<T>) new PGSendImageRspArgsProtoBuilder(
                    (PGSendImageRspArgs) entity);
        }
        return null;
    }
}
