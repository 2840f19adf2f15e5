/*
 * Returns a BNApproveInviteJoinV5ReqProtoBuilder for a BNApproveInviteJoinV5Req and null for any
 * other entity, including a null argument, so callers must check the result.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNApproveInviteJoinV5ReqProtoBuilderFactory implements ProtoBuilderFactory {

    public BNApproveInviteJoinV5ReqProtoBuilderFactory() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
        // The unchecked cast holds because T was just shown to be BNApproveInviteJoinV5Req.
        if (data instanceof BNApproveInviteJoinV5Req) {
            return (ProtoBuilder<T>) new BNApproveInviteJoinV5ReqProtoBuilder((BNApproveInviteJoinV5Req) data);
        }

        return null;
    }
}
