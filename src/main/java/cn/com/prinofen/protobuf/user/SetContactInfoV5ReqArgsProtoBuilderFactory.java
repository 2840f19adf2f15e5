/*
 * Creates a SetContactInfoV5ReqArgsProtoBuilder when given a SetContactInfoV5ReqArgs, and returns
 * null for any other entity type.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class SetContactInfoV5ReqArgsProtoBuilderFactory implements ProtoBuilderFactory {

	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
		if (data instanceof SetContactInfoV5ReqArgs)
			return (ProtoBuilder<T>) new SetContactInfoV5ReqArgsProtoBuilder((SetContactInfoV5ReqArgs) data);
		return null;
	}

}
