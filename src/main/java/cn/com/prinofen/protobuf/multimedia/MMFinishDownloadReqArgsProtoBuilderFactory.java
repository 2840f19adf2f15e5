/*
 * Returns an MMFinishDownloadReqArgsProtoBuilder wrapping the given entity when it is an
 * MMFinishDownloadReqArgs, and null for every other entity type.
 */
package cn.com.prinofen.protobuf.multimedia;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class MMFinishDownloadReqArgsProtoBuilderFactory implements
        ProtoBuilderFactory
{
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data)
    {
        // The unchecked cast holds because T is MMFinishDownloadReqArgs whenever this branch runs.
        if (data instanceof MMFinishDownloadReqArgs)
        {
            return (ProtoBuilder<T>) new MMFinishDownloadReqArgsProtoBuilder(
                    (MMFinishDownloadReqArgs) data);
        }
        return null;
    }
}
