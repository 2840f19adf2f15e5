/*
 * Returns a SUBPresenceV5ReqArgsProtoBuilder for a SUBPresenceV5ReqArgs entity and null for any
 * other entity.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class SUBPresenceV5ReqArgsProtoBuilderFactory implements
		ProtoBuilderFactory {
	@SuppressWarnings("unchecked")
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
		if ((entity instanceof SUBPresenceV5ReqArgs)) {
			// The instanceof check above is what lets this unchecked cast to ProtoBuilder<T> hold.
			return (ProtoBuilder<T>) new SUBPresenceV5ReqArgsProtoBuilder(
					(SUBPresenceV5ReqArgs) entity);
		}
		return null;
	}
}
