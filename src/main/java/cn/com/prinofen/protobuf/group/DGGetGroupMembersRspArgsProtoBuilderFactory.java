/*
 * Gives the serialization framework a DGGetGroupMembersRspArgsProtoBuilder bound to the
 * DGGetGroupMembersRspArgs entity it is passed.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class DGGetGroupMembersRspArgsProtoBuilderFactory implements
		ProtoBuilderFactory {

	@SuppressWarnings("unchecked")
	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
		if (entity instanceof DGGetGroupMembersRspArgs)
			return (ProtoBuilder<T>) new DGGetGroupMembersRspArgsProtoBuilder(
					(DGGetGroupMembersRspArgs) entity);
		// Any other entity type yields null, and so does a null entity, because instanceof is
		// false for null.
		return null;
	}

}
