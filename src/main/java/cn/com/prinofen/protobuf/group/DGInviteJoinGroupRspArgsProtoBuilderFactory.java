/*
 * Gives the framework a DGInviteJoinGroupRspArgsProtoBuilder bound to the DGInviteJoinGroupRspArgs
 * entity it is passed.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class DGInviteJoinGroupRspArgsProtoBuilderFactory implements ProtoBuilderFactory{

	@SuppressWarnings("unchecked")
	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
		if (entity instanceof DGInviteJoinGroupRspArgs)
			return (ProtoBuilder<T>) new DGInviteJoinGroupRspArgsProtoBuilder(
					(DGInviteJoinGroupRspArgs) entity);
		// A non-matching or null entity yields null.
		return null;
	}

}
