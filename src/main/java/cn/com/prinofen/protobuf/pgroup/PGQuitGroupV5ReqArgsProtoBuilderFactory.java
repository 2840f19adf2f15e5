/*
 * Returns a PGQuitGroupV5ReqArgsProtoBuilder around the instance when it is a
 * PGQuitGroupV5ReqArgs; for any other type, or for null, it returns null.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class PGQuitGroupV5ReqArgsProtoBuilderFactory implements ProtoBuilderFactory
{
    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T instance)
    {
        if (instance instanceof PGQuitGroupV5ReqArgs)
            return (ProtoBuilder<T>) new PGQuitGroupV5ReqArgsProtoBuilder(
                    (PGQuitGroupV5ReqArgs) instance);
        else
            return null;
    }
}
