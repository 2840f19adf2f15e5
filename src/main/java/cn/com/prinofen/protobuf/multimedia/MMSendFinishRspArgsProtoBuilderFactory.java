/*
 * Creates MMSendFinishRspArgsProtoBuilder instances for MMSendFinishRspArgs entities.
 */
package cn.com.prinofen.protobuf.multimedia;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class MMSendFinishRspArgsProtoBuilderFactory implements ProtoBuilderFactory
{

    public MMSendFinishRspArgsProtoBuilderFactory()
    {
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity)
    {
        // Returns null for other entity types. The cast to ProtoBuilder<T> is unchecked, hence the
        // suppressed warning.
        if (entity instanceof MMSendFinishRspArgs)
        {
            return (ProtoBuilder<T>) new MMSendFinishRspArgsProtoBuilder((MMSendFinishRspArgs) entity);
        }
        return null;
    }

}
