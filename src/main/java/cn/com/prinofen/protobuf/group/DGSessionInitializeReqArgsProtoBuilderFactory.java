/*
 * Supplies builders for DGSessionInitializeReqArgs. A matching entity gets a new
 * DGSessionInitializeReqArgsProtoBuilder, and any other type, or null, gets null.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class DGSessionInitializeReqArgsProtoBuilderFactory implements ProtoBuilderFactory
{

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity)
    {
        if (entity instanceof DGSessionInitializeReqArgs)
        {
            return (ProtoBuilder<T>) (new DGSessionInitializeReqArgsProtoBuilder((DGSessionInitializeReqArgs) entity));
        }
        else
        {
            return null;
        }
    }

}
