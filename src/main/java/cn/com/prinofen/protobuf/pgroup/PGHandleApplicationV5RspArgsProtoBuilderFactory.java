/*
 * Supplies a PGHandleApplicationV5RspArgsProtoBuilder that wraps the given instance when it is a
 * PGHandleApplicationV5RspArgs; for any other entity type, or for null, it returns null.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class PGHandleApplicationV5RspArgsProtoBuilderFactory implements ProtoBuilderFactory
{
    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T instance)
    {
        if (instance instanceof PGHandleApplicationV5RspArgs)
            return (ProtoBuilder<T>) new PGHandleApplicationV5RspArgsProtoBuilder(
                    (PGHandleApplicationV5RspArgs) instance);
        else
            return null;
    }
}
