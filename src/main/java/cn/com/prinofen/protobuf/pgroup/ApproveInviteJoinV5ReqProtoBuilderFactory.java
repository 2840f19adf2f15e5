/*
 * Returns a new ApproveInviteJoinV5ReqProtoBuilder over the entity when it is an
 * ApproveInviteJoinV5Req, and null for any other type or a null argument, so callers must check
 * for null.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class ApproveInviteJoinV5ReqProtoBuilderFactory implements ProtoBuilderFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
        if (data instanceof ApproveInviteJoinV5Req) {
            return (ProtoBuilder<T>) new ApproveInviteJoinV5ReqProtoBuilder((ApproveInviteJoinV5Req) data);
        }
        return null;
    }
}
