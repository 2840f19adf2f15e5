/*
 * Supplies the builder for PGGroupRegGroupReq entities; any other ProtoEntity type yields null, so
 * the caller has to handle a null result.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class PGGroupRegGroupReqProtoBuilderFactory implements ProtoBuilderFactory {

    public PGGroupRegGroupReqProtoBuilderFactory() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T t) {
        // The instanceof test guarantees the unchecked cast to ProtoBuilder<T> is correct.
        if (t instanceof PGGroupRegGroupReq) {
            return (ProtoBuilder<T>) new PGGroupRegGroupReqProtoBuilder((PGGroupRegGroupReq) t);
        } else {
            return null;
        }
    }
}
