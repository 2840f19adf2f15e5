/*
 * Creates a PGGroupInfoV5RspArgsProtoBuilder for an entity of that type.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class PGGroupInfoV5RspArgsProtoBuilderFactory implements ProtoBuilderFactory {

    @SuppressWarnings("unchecked")
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
        if (entity instanceof PGGroupInfoV5RspArgs) {
            return (ProtoBuilder<T>) new PGGroupInfoV5RspArgsProtoBuilder((PGGroupInfoV5RspArgs) entity);
        }
        // Returns null for any other entity type, and also for a null entity, because instanceof
        // is false for null.
        return null;
    }

}
