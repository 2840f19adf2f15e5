/*
 * Gives the framework a DGInviteJoinGroupRequestUserProtoBuilder bound to the
 * DGInviteJoinGroupRequestUser entity it is passed.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class DGInviteJoinGroupRequestUserProtoBuilderFactory implements
		ProtoBuilderFactory {

	@SuppressWarnings("unchecked")
	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
		if (entity instanceof DGInviteJoinGroupRequestUser)
			return (ProtoBuilder<T>) new DGInviteJoinGroupRequestUserProtoBuilder(
					(DGInviteJoinGroupRequestUser) entity);
		// Any entity of another type, or null, yields null.
		return null;
	}

}
