/*
 * Maps an entity to its builder: a GetNavInfoV5RspArgs gets a new GetNavInfoV5RspArgsProtoBuilder
 * wrapping it, and any other entity gets null.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class GetNavInfoV5RspArgsProtoBuilderFactory implements ProtoBuilderFactory {

    /**
     * Method newProtoBuilder.
     * 
     * @param entity
     * @return ProtoBuilder<T>
     * @see com.feinno.serialization.protobuf.ProtoBuilderFactory#newProtoBuilder(ProtoEntity)
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
        if (entity instanceof GetNavInfoV5RspArgs) {
            // The cast is unchecked under erasure, but entity was just tested to be a
            // GetNavInfoV5RspArgs.
            return (ProtoBuilder<T>) new GetNavInfoV5RspArgsProtoBuilder((GetNavInfoV5RspArgs) entity);
        }
        return null;
    }
}
