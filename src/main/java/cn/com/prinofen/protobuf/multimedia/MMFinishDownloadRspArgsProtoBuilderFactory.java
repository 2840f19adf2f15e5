/*
 * Returns an MMFinishDownloadRspArgsProtoBuilder wrapping the given entity when it is an
 * MMFinishDownloadRspArgs, and null for every other entity type.
 */
package cn.com.prinofen.protobuf.multimedia;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class MMFinishDownloadRspArgsProtoBuilderFactory implements
        ProtoBuilderFactory
{
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data)
    {
        // The unchecked cast holds because T is MMFinishDownloadRspArgs whenever this branch runs.
        if (data instanceof MMFinishDownloadRspArgs)
        {
            return (ProtoBuilder<T>) new MMFinishDownloadRspArgsProtoBuilder(
                    (MMFinishDownloadRspArgs) data);
        }
        return null;
    }
}
