/*
 * Returns an MMCreateConvRspArgsProtoBuilder wrapping the given entity when it is an
 * MMCreateConvRspArgs, and null for every other entity type.
 */
package cn.com.prinofen.protobuf.multimedia;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class MMCreateConvRspArgsProtoBuilderFactory implements
        ProtoBuilderFactory
{
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data)
    {
        // The unchecked cast holds because T is MMCreateConvRspArgs whenever this branch runs.
        if (data instanceof MMCreateConvRspArgs)
        {
            return (ProtoBuilder<T>) new MMCreateConvRspArgsProtoBuilder(
                    (MMCreateConvRspArgs) data);
        }
        return null;
    }
}
