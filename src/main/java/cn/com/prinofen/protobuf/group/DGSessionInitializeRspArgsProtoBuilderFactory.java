/*
 * Maps a DGSessionInitializeRspArgs entity to a new DGSessionInitializeRspArgsProtoBuilder. For
 * any other type, or for null, newProtoBuilder returns null.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class DGSessionInitializeRspArgsProtoBuilderFactory implements ProtoBuilderFactory
{

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity)
    {
        if (entity instanceof DGSessionInitializeRspArgs)
        {
            return (ProtoBuilder<T>) (new DGSessionInitializeRspArgsProtoBuilder((DGSessionInitializeRspArgs) entity));
        }
        else
        {
            return null;
        }
    }

}
