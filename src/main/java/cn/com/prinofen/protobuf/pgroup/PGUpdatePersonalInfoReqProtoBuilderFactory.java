/*
 * Builds a PGUpdatePersonalInfoReqProtoBuilder for a PGUpdatePersonalInfoReq entity and returns
 * null for any other entity type, so callers must handle a null result.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class PGUpdatePersonalInfoReqProtoBuilderFactory implements ProtoBuilderFactory {

    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
        ProtoBuilder<T> raw = null;

        if (entity instanceof PGUpdatePersonalInfoReq) {
            raw = (ProtoBuilder<T>)new PGUpdatePersonalInfoReqProtoBuilder(
                    (PGUpdatePersonalInfoReq)entity);
        }
        return raw;
    }
}
