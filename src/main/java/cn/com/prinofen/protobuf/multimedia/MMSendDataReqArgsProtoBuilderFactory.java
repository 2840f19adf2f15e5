/*
 * Creates an MMSendDataReqArgsProtoBuilder bound to a given MMSendDataReqArgs entity.
 */
package cn.com.prinofen.protobuf.multimedia;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class MMSendDataReqArgsProtoBuilderFactory implements ProtoBuilderFactory
{

    public MMSendDataReqArgsProtoBuilderFactory()
    {
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity)
    {
        // Any other entity type yields null rather than an exception. The cast back to
        // ProtoBuilder<T> is unchecked, which is why the warning is suppressed.
        if (entity instanceof MMSendDataReqArgs)
        {
            return (ProtoBuilder<T>) new MMSendDataReqArgsProtoBuilder((MMSendDataReqArgs) entity);
        }
        return null;
    }

}
