/*
 * Returns an AddChatFriendV5RspArgsProtoBuilder for an AddChatFriendV5RspArgs entity and null for
 * any other entity type.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class AddChatFriendV5RspArgsProtoBuilderFactory implements ProtoBuilderFactory {
	@SuppressWarnings("unchecked")
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
		// The instanceof check guarantees the cast to ProtoBuilder<T> matches the entity actually
		// passed.
		return entity instanceof AddChatFriendV5RspArgs ? (ProtoBuilder<T>) new AddChatFriendV5RspArgsProtoBuilder((AddChatFriendV5RspArgs) entity) : null;
	}
}
