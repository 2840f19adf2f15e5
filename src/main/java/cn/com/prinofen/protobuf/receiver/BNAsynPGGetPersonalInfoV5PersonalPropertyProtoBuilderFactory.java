/*
 * Creates a builder that wraps a get-personal-info property entity, and returns null for every
 * other ProtoEntity type. A null result therefore means the instance's type was not matched, and
 * each call yields a new builder.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNAsynPGGetPersonalInfoV5PersonalPropertyProtoBuilderFactory
        implements ProtoBuilderFactory
{
    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T instance)
    {
        if (instance instanceof BNAsynPGGetPersonalInfoV5PersonalProperty)
        {
            return (ProtoBuilder<T>) new BNAsynPGGetPersonalInfoV5PersonalPropertyProtoBuilder(
                    (BNAsynPGGetPersonalInfoV5PersonalProperty) instance);
        }
        return null;
    }
}
