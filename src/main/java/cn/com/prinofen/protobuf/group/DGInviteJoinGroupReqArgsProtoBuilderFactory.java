/*
 * Gives the framework a DGInviteJoinGroupReqArgsProtoBuilder bound to the DGInviteJoinGroupReqArgs
 * entity it is passed.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class DGInviteJoinGroupReqArgsProtoBuilderFactory implements ProtoBuilderFactory{

	@SuppressWarnings("unchecked")
	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
		if (entity instanceof DGInviteJoinGroupReqArgs)
			return (ProtoBuilder<T>) new DGInviteJoinGroupReqArgsProtoBuilder(
					(DGInviteJoinGroupReqArgs) entity);
		// Other entity types, and null, get null, so callers must pick the factory that matches
		// the entity.
		return null;
	}

}
