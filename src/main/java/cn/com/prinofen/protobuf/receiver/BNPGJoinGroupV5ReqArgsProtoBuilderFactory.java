/*
 * Maps a BNPGJoinGroupV5ReqArgs entity to a new BNPGJoinGroupV5ReqArgsProtoBuilder around it; any
 * other entity type gets null, and the instanceof test is what lets the cast to ProtoBuilder<T>
 * hold.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

/**
 * 入群申请请求参数的ProtoBuilderFactory实现
 *
 */
public class BNPGJoinGroupV5ReqArgsProtoBuilderFactory implements ProtoBuilderFactory {

    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
        if (entity instanceof BNPGJoinGroupV5ReqArgs) {
            return (ProtoBuilder<T>) new BNPGJoinGroupV5ReqArgsProtoBuilder((BNPGJoinGroupV5ReqArgs) entity);
        }
        return null;
    }
}
