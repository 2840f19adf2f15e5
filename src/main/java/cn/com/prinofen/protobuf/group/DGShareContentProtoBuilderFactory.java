/*
 * Returns a new DGShareContentProtoBuilder when the entity is a DGShareContent. Any other type, or
 * null, yields null.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class DGShareContentProtoBuilderFactory implements ProtoBuilderFactory
{

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity)
    {
        if (entity instanceof DGShareContent)
        {
            return (ProtoBuilder<T>) (new DGShareContentProtoBuilder((DGShareContent) entity));
        }
        else
        {
            return null;
        }
    }

}
