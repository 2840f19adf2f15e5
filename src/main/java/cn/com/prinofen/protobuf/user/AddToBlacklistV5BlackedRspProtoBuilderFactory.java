/*
 * Returns an AddToBlacklistV5BlackedRspProtoBuilder for an AddToBlacklistV5BlackedRsp entity, or
 * null for other types.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class AddToBlacklistV5BlackedRspProtoBuilderFactory implements ProtoBuilderFactory {
	@SuppressWarnings("unchecked")
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
		// instanceof guards the unchecked cast, so a non-null result always wraps the given
		// entity.
		return entity instanceof AddToBlacklistV5BlackedRsp ? (ProtoBuilder<T>) new AddToBlacklistV5BlackedRspProtoBuilder((AddToBlacklistV5BlackedRsp) entity) : null;
	}
}
