/*
 * Wraps a DGShareContentThumb in a new DGShareContentThumbProtoBuilder. Any other entity type, and
 * null, returns null.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class DGShareContentThumbProtoBuilderFactory implements ProtoBuilderFactory
{

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity)
    {
        if (entity instanceof DGShareContentThumb)
        {
            return (ProtoBuilder<T>) (new DGShareContentThumbProtoBuilder((DGShareContentThumb) entity));
        }
        else
        {
            return null;
        }
    }

}
