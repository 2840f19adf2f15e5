/*
 * Returns a new request builder wrapping the given entity when it is a get-personal-info request,
 * and null for any other ProtoEntity type. Each call gives the entity a new builder with its own
 * empty size cache.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNAsynPGGetPersonalInfoV5ReqArgsProtoBuilderFactory implements
        ProtoBuilderFactory
{
    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T instance)
    {
        if (instance instanceof BNAsynPGGetPersonalInfoV5ReqArgs)
        {
            return (ProtoBuilder<T>) new BNAsynPGGetPersonalInfoV5ReqArgsProtoBuilder(
                    (BNAsynPGGetPersonalInfoV5ReqArgs) instance);
        }
        return null;
    }
}
