/*
 * Returns a new BNMVEventInviteUserResultProtoBuilder around the given entity when it is a
 * BNMVEventInviteUserResult, and null for any other entity type.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNMVEventInviteUserResultProtoBuilderFactory implements ProtoBuilderFactory {

	@SuppressWarnings("unchecked")
	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
		if (entity instanceof BNMVEventInviteUserResult) {
			return (ProtoBuilder<T>) new BNMVEventInviteUserResultProtoBuilder((BNMVEventInviteUserResult) entity);
		}
		// Null tells the caller this factory does not handle the entity.
		return null;
	}
}
