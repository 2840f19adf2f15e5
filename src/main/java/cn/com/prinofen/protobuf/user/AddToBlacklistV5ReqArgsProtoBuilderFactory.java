/*
 * Returns an AddToBlacklistV5ReqArgsProtoBuilder for an AddToBlacklistV5ReqArgs entity, and null
 * for any other entity type.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class AddToBlacklistV5ReqArgsProtoBuilderFactory implements ProtoBuilderFactory {
	@SuppressWarnings("unchecked")
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
		// The instanceof test guarantees the unchecked cast matches the entity's real type.
		return entity instanceof AddToBlacklistV5ReqArgs ? (ProtoBuilder<T>) new AddToBlacklistV5ReqArgsProtoBuilder((AddToBlacklistV5ReqArgs) entity) : null;
	}
}
