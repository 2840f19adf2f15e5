/*
 * Supplies a BNPGInviteJoinGroupV5ReqArgsProtoBuilder when given a BNPGInviteJoinGroupV5ReqArgs,
 * and returns null for any other entity type.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

/**
 * Bnpg群成员添加,邀请好友入群.
 */
public class BNPGInviteJoinGroupV5ReqArgsProtoBuilderFactory
        implements ProtoBuilderFactory {

    /**
    * Create ProtoEntity's ProtoBuilder
    * @param entity Entity.
    * @return ProtoBuilder
    */
    @SuppressWarnings("unchecked")
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
        ProtoBuilder<?> returnValue = null;

        if (entity instanceof BNPGInviteJoinGroupV5ReqArgs) {
            returnValue = new BNPGInviteJoinGroupV5ReqArgsProtoBuilder(
                (BNPGInviteJoinGroupV5ReqArgs)entity);
        }

        // The cast holds because the builder wraps this same entity. An unmatched type returns
        // null without any exception.
        return (ProtoBuilder<T>) returnValue;
    }
}
