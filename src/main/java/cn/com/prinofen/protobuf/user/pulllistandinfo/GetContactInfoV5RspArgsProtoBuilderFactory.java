/*
 * Creates a GetContactInfoV5RspArgsProtoBuilder when the entity is a GetContactInfoV5RspArgs, and
 * returns null for any other entity.
 */
package cn.com.prinofen.protobuf.user.pulllistandinfo;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class GetContactInfoV5RspArgsProtoBuilderFactory implements
		ProtoBuilderFactory {

	@SuppressWarnings("unchecked")
	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
		if (data instanceof GetContactInfoV5RspArgs){
			// The unchecked cast is backed by the instanceof test above, which is also false for a
			// null argument.
			return (ProtoBuilder<T>) new GetContactInfoV5RspArgsProtoBuilder(
					(GetContactInfoV5RspArgs) data);
		}
		return null;
	}

}
