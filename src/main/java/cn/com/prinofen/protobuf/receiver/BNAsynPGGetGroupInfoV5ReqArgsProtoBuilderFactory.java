/*
 * Maps a group-info request entity to a new builder that wraps it, and returns null for any other
 * ProtoEntity type. Each call creates a fresh builder with its own empty size cache.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNAsynPGGetGroupInfoV5ReqArgsProtoBuilderFactory implements
        ProtoBuilderFactory
{

    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T instance)
    {
        if (instance instanceof BNAsynPGGetGroupInfoV5ReqArgs)
        {
            return (ProtoBuilder<T>) new BNAsynPGGetGroupInfoV5ReqArgsProtoBuilder(
                    (BNAsynPGGetGroupInfoV5ReqArgs) instance);
        }
        return null;
    }
}
