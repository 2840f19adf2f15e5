/*
 * Creates a SetContactInfoV5RspArgsProtoBuilder when given a SetContactInfoV5RspArgs, and returns
 * null for any other entity type.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class SetContactInfoV5RspArgsProtoBuilderFactory implements ProtoBuilderFactory {

	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
		if (data instanceof SetContactInfoV5RspArgs)
			return (ProtoBuilder<T>) new SetContactInfoV5RspArgsProtoBuilder((SetContactInfoV5RspArgs) data);
		return null;
	}

}
