/*
 * Maps a BNPGInviteJoinResultV5ReqArgs entity to a new BNPGInviteJoinResultV5ReqArgsProtoBuilder
 * that wraps it, and returns null for every other entity type.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

/**
 * 群邀请加入处理结果的ProtoBuilderFactory实现
 *
 */
public class BNPGInviteJoinResultV5ReqArgsProtoBuilderFactory implements ProtoBuilderFactory {

    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
        // The instanceof test is what lets the unchecked cast to ProtoBuilder<T> hold, since T is
        // then that entity type.
        if (entity instanceof BNPGInviteJoinResultV5ReqArgs) {
            return (ProtoBuilder<T>) new BNPGInviteJoinResultV5ReqArgsProtoBuilder((BNPGInviteJoinResultV5ReqArgs) entity);
        }
        return null;
    }
}
