/*
 * Supplies a BNPGGroupListReqProtoBuilder when given a BNPGGroupListReq, and returns null for any
 * other entity type.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

/**
 * 批量群组详细信息请求，群状态 GroupReq Factory.
 */
public class BNPGGroupListReqProtoBuilderFactory implements ProtoBuilderFactory {

    /**
    * Create ProtoEntity's ProtoBuilder
    * @param entity Entity.
    * @return ProtoBuilder
    */
    @SuppressWarnings("unchecked")
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
        ProtoBuilder<?> returnValue = null;

        if (entity instanceof BNPGGroupListReq) {
            returnValue = new BNPGGroupListReqProtoBuilder((BNPGGroupListReq)entity);
        }

        // The unchecked cast holds because the builder wraps the same entity that was passed in. A
        // null result passes through the cast unchanged.
        return (ProtoBuilder<T>) returnValue;
    }
}
