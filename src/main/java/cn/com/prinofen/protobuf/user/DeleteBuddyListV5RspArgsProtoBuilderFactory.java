/*
 * Picks the serializer for an entity: it returns a DeleteBuddyListV5RspArgsProtoBuilder bound to
 * the given object when it is a DeleteBuddyListV5RspArgs, and null otherwise. The unchecked cast
 * lets the concrete builder fit the generic return type.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class DeleteBuddyListV5RspArgsProtoBuilderFactory implements ProtoBuilderFactory{
	
	@SuppressWarnings("hiding")
	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T args) {
		if(args instanceof DeleteBuddyListV5RspArgs){
			@SuppressWarnings("unchecked")
			ProtoBuilder<T> builder = (ProtoBuilder<T>) new DeleteBuddyListV5RspArgsProtoBuilder((DeleteBuddyListV5RspArgs) args);
			return builder;
		}
		return null;
	}

}
