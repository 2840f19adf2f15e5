/*
 * Returns an MMRequireDataReqArgsProtoBuilder wrapping the given entity when it is an
 * MMRequireDataReqArgs, and null for every other entity type.
 */
package cn.com.prinofen.protobuf.multimedia;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class MMRequireDataReqArgsProtoBuilderFactory implements
        ProtoBuilderFactory
{
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data)
    {
        // The unchecked cast holds because T is MMRequireDataReqArgs whenever this branch runs.
        if (data instanceof MMRequireDataReqArgs)
        {
            return (ProtoBuilder<T>) new MMRequireDataReqArgsProtoBuilder(
                    (MMRequireDataReqArgs) data);
        }
        return null;
    }
}
