/*
 * Creates a PGHandleApplicationV5ReqArgsProtoBuilder for an entity of that type.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class PGHandleApplicationV5ReqArgsProtoBuilderFactory implements ProtoBuilderFactory {

    @SuppressWarnings("unchecked")
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
        if (entity instanceof PGHandleApplicationV5ReqArgs) {
            return (ProtoBuilder<T>) new PGHandleApplicationV5ReqArgsProtoBuilder((PGHandleApplicationV5ReqArgs) entity);
        }
        // Returns null for any other type, and also for a null entity, because instanceof is false
        // for null.
        return null;
    }

}
