/*
 * Creates a PGSearchGroupRspProtoBuilder when the entity is a PGSearchGroupRsp, and returns null
 * for any other entity, including null. The unchecked cast holds because T is then that type.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class PGSearchGroupRspProtoBuilderFactory implements ProtoBuilderFactory {
    @SuppressWarnings("unchecked")
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
        if (entity instanceof PGSearchGroupRsp) {
            return (ProtoBuilder<T>) new PGSearchGroupRspProtoBuilder((PGSearchGroupRsp) entity);
        }
        return null;
    }
}
