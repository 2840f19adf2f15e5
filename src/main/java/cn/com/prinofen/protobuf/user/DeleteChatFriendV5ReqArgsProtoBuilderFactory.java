/*
 * Picks the serializer for an entity: it returns a DeleteChatFriendV5ReqArgsProtoBuilder wrapping
 * the given object when it is a DeleteChatFriendV5ReqArgs, and null for any other ProtoEntity. The
 * unchecked cast fits the concrete builder to the generic return type.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class DeleteChatFriendV5ReqArgsProtoBuilderFactory implements ProtoBuilderFactory{
	
	@SuppressWarnings("hiding")
	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T args) {
		if(args instanceof DeleteChatFriendV5ReqArgs){
			@SuppressWarnings("unchecked")
			ProtoBuilder<T> builder = (ProtoBuilder<T>) new DeleteChatFriendV5ReqArgsProtoBuilder((DeleteChatFriendV5ReqArgs) args);
			return builder;
		}
		return null;
	}

}
