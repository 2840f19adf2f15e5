/*
 * Returns an MMRequireDataRspArgsProtoBuilder wrapping the given entity when it is an
 * MMRequireDataRspArgs, and null for every other entity type.
 */
package cn.com.prinofen.protobuf.multimedia;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class MMRequireDataRspArgsProtoBuilderFactory implements
        ProtoBuilderFactory
{
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data)
    {
        // The unchecked cast holds because T is MMRequireDataRspArgs whenever this branch runs.
        if (data instanceof MMRequireDataRspArgs)
        {
            return (ProtoBuilder<T>) new MMRequireDataRspArgsProtoBuilder(
                    (MMRequireDataRspArgs) data);
        }
        return null;
    }
}
