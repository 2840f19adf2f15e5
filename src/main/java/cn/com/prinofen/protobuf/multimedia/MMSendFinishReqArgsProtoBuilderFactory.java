/*
 * Creates MMSendFinishReqArgsProtoBuilder instances for MMSendFinishReqArgs entities.
 */
package cn.com.prinofen.protobuf.multimedia;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class MMSendFinishReqArgsProtoBuilderFactory implements ProtoBuilderFactory
{

    public MMSendFinishReqArgsProtoBuilderFactory()
    {
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity)
    {
        // Returns null for other entity types. The unchecked cast to ProtoBuilder<T> is why the
        // warning is suppressed.
        if (entity instanceof MMSendFinishReqArgs)
        {
            return (ProtoBuilder<T>) new MMSendFinishReqArgsProtoBuilder((MMSendFinishReqArgs) entity);
        }
        return null;
    }

}
