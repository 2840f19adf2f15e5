/*
 * Returns a SUBPresenceV5RspArgsProtoBuilder for a SUBPresenceV5RspArgs entity and null for any
 * other entity.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class SUBPresenceV5RspArgsProtoBuilderFactory implements
		ProtoBuilderFactory {
	@SuppressWarnings("unchecked")
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
		if ((entity instanceof SUBPresenceV5RspArgs)) {
			// The instanceof check above is what lets this unchecked cast to ProtoBuilder<T> hold.
			return (ProtoBuilder<T>) new SUBPresenceV5RspArgsProtoBuilder(
					(SUBPresenceV5RspArgs) entity);
		}
		return null;
	}
}
