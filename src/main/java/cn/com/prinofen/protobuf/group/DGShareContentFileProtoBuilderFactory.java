/*
 * Produces a DGShareContentFileProtoBuilder for a DGShareContentFile entity, and null for any
 * other entity or for null.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class DGShareContentFileProtoBuilderFactory implements ProtoBuilderFactory
{

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity)
    {
        if (entity instanceof DGShareContentFile)
        {
            return (ProtoBuilder<T>) (new DGShareContentFileProtoBuilder((DGShareContentFile) entity));
        }
        else
        {
            return null;
        }
    }

}
