/*
 * Gives the framework a DGInviteJoinGroupResponseUserProtoBuilder bound to the
 * DGInviteJoinGroupResponseUser entity it is passed.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class DGInviteJoinGroupResponseUserProtoBuilderFactory implements
		ProtoBuilderFactory {

	@SuppressWarnings("unchecked")
	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
		if (entity instanceof DGInviteJoinGroupResponseUser)
			return (ProtoBuilder<T>) new DGInviteJoinGroupResponseUserProtoBuilder(
					(DGInviteJoinGroupResponseUser) entity);
		// Other entity types, and null, get null.
		return null;
	}

}
