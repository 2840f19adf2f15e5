/*
 * Supplies a BNPGGroupListV5ReqArgsProtoBuilder when given a BNPGGroupListV5ReqArgs, and returns
 * null for any other entity type.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

/**
 * Bnpg更新用户所有群列表.
 */
public class BNPGGroupListV5ReqArgsProtoBuilderFactory implements ProtoBuilderFactory {

    /**
    * Create ProtoEntity's ProtoBuilder
    * @param entity Entity.
    * @return ProtoBuilder
    */
    @SuppressWarnings("unchecked")
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
        ProtoBuilder<?> returnValue = null;

        if (entity instanceof BNPGGroupListV5ReqArgs) {
            returnValue = new BNPGGroupListV5ReqArgsProtoBuilder((BNPGGroupListV5ReqArgs)entity);
        }

        // The cast holds because the builder wraps the same entity passed in. A mismatched type
        // yields null rather than an exception.
        return (ProtoBuilder<T>) returnValue;
    }
}
