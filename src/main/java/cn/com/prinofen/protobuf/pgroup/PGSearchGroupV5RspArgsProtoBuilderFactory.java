/*
 * Returns a PGSearchGroupV5RspArgsProtoBuilder when handed a PGSearchGroupV5RspArgs, and null for
 * any other entity or for null. The instanceof check ensures T is that type when the cast runs.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class PGSearchGroupV5RspArgsProtoBuilderFactory implements ProtoBuilderFactory {
    @SuppressWarnings("unchecked")
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
        if (entity instanceof PGSearchGroupV5RspArgs) {
            return (ProtoBuilder<T>) new PGSearchGroupV5RspArgsProtoBuilder((PGSearchGroupV5RspArgs) entity);
        }
        return null;
    }
}
