/*
 * Supplies a PGHandleInviteJoinGroupV5ReqArgsProtoBuilder that wraps the given instance when it is
 * a PGHandleInviteJoinGroupV5ReqArgs; for any other entity type, or for null, it returns null.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class PGHandleInviteJoinGroupV5ReqArgsProtoBuilderFactory implements ProtoBuilderFactory
{
    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T instance)
    {
        if (instance instanceof PGHandleInviteJoinGroupV5ReqArgs)
            return (ProtoBuilder<T>) new PGHandleInviteJoinGroupV5ReqArgsProtoBuilder(
                    (PGHandleInviteJoinGroupV5ReqArgs) instance);
        else
            return null;
    }
}
