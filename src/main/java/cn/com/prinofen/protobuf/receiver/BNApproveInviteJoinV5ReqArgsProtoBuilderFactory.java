/*
 * Maps a BNApproveInviteJoinV5ReqArgs entity to a new BNApproveInviteJoinV5ReqArgsProtoBuilder
 * wrapping it; any other entity type, and null, yield null.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNApproveInviteJoinV5ReqArgsProtoBuilderFactory implements ProtoBuilderFactory {

    public BNApproveInviteJoinV5ReqArgsProtoBuilderFactory() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
        // The instanceof check makes the cast to ProtoBuilder<T> hold, since T is then this entity
        // type.
        if (data instanceof BNApproveInviteJoinV5ReqArgs) {
            return (ProtoBuilder<T>) new BNApproveInviteJoinV5ReqArgsProtoBuilder((BNApproveInviteJoinV5ReqArgs) data);
        }

        return null;
    }
}
