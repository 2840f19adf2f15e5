/*
 * Supplies builders for DGSendShareContentRspArgs. newProtoBuilder wraps a matching entity in a
 * new DGSendShareContentRspArgsProtoBuilder and returns null for any other type.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class DGSendShareContentRspArgsProtoBuilderFactory implements ProtoBuilderFactory
{

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity)
    {
        // instanceof is false for null, so a null entity also yields null.
        if (entity instanceof DGSendShareContentRspArgs)
        {
            return (ProtoBuilder<T>) (new DGSendShareContentRspArgsProtoBuilder((DGSendShareContentRspArgs) entity));
        }
        else
        {
            return null;
        }
    }

}
