/*
 * Returns a PGUpdatePersonalInfoRspProtoBuilder when given a PGUpdatePersonalInfoRsp, and null for
 * any other entity type, so callers must check the result.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class PGUpdatePersonalInfoRspProtoBuilderFactory implements ProtoBuilderFactory {

    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
        ProtoBuilder<T> raw = null;

        if (entity instanceof PGUpdatePersonalInfoRsp) {
            raw = (ProtoBuilder<T>)new PGUpdatePersonalInfoRspProtoBuilder(
                    (PGUpdatePersonalInfoRsp)entity);
        }
        return raw;
    }
}
