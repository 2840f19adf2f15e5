/*
 * Creates a SetContactInfoV5RspProtoBuilder when given a SetContactInfoV5Rsp, and returns null for
 * any other entity type.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class SetContactInfoV5RspProtoBuilderFactory implements ProtoBuilderFactory {

	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
		if (data instanceof SetContactInfoV5Rsp)
			return (ProtoBuilder<T>) new SetContactInfoV5RspProtoBuilder((SetContactInfoV5Rsp) data);
		return null;
	}

}
