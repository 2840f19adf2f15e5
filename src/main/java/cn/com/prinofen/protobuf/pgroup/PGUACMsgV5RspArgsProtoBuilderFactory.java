/*
 * Returns a PGUACMsgV5RspArgsProtoBuilder wrapping the entity when it is a PGUACMsgV5RspArgs, and
 * null for any other entity type, so callers must check the result.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class PGUACMsgV5RspArgsProtoBuilderFactory implements ProtoBuilderFactory {

    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
        ProtoBuilder<T> raw = null;

        if (entity instanceof PGUACMsgV5RspArgs) {
            raw = (ProtoBuilder<T>)new PGUACMsgV5RspArgsProtoBuilder(
                    (PGUACMsgV5RspArgs)entity);
        }
        return raw;
    }
}
