/*
 * Returns an AddChatFriendV5ReqArgsProtoBuilder wrapping the entity when it is an
 * AddChatFriendV5ReqArgs, and null for any other entity type.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class AddChatFriendV5ReqArgsProtoBuilderFactory implements ProtoBuilderFactory {
	@SuppressWarnings("unchecked")
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
		// The unchecked cast holds because the instanceof test has already fixed T as
		// AddChatFriendV5ReqArgs.
		return entity instanceof AddChatFriendV5ReqArgs ? (ProtoBuilder<T>) new AddChatFriendV5ReqArgsProtoBuilder((AddChatFriendV5ReqArgs) entity) : null;
	}
}
