/*
 * Returns a PGQuitGroupV5RspArgsProtoBuilder around the instance when it is a
 * PGQuitGroupV5RspArgs; for any other type, or for null, it returns null.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class PGQuitGroupV5RspArgsProtoBuilderFactory implements ProtoBuilderFactory
{
    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T instance)
    {
        if (instance instanceof PGQuitGroupV5RspArgs)
            return (ProtoBuilder<T>) new PGQuitGroupV5RspArgsProtoBuilder(
                    (PGQuitGroupV5RspArgs) instance);
        else
            return null;
    }
}
