/*
 * Returns a new ApproveInviteJoinV5ReqArgsProtoBuilder over the entity when it is an
 * ApproveInviteJoinV5ReqArgs, and null for any other type or a null argument, so callers must
 * check the result.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class ApproveInviteJoinV5ReqArgsProtoBuilderFactory implements ProtoBuilderFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
        if (data instanceof ApproveInviteJoinV5ReqArgs) {
            return (ProtoBuilder<T>) new ApproveInviteJoinV5ReqArgsProtoBuilder((ApproveInviteJoinV5ReqArgs) data);
        }
        return null;
    }
}
