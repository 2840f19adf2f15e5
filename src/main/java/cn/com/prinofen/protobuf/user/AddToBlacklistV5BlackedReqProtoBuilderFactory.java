/*
 * Returns an AddToBlacklistV5BlackedReqProtoBuilder when the entity is an
 * AddToBlacklistV5BlackedReq; any other entity yields null.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class AddToBlacklistV5BlackedReqProtoBuilderFactory implements ProtoBuilderFactory {
	@SuppressWarnings("unchecked")
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
		// The cast is unchecked, but the instanceof test ensures the builder's type matches the
		// entity.
		return entity instanceof AddToBlacklistV5BlackedReq ? (ProtoBuilder<T>) new AddToBlacklistV5BlackedReqProtoBuilder((AddToBlacklistV5BlackedReq) entity) : null;
	}
}
