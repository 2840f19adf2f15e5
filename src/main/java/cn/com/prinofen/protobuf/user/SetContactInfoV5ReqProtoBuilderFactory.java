/*
 * Creates a SetContactInfoV5ReqProtoBuilder when given a SetContactInfoV5Req, and returns null for
 * any other entity type.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class SetContactInfoV5ReqProtoBuilderFactory implements ProtoBuilderFactory {

	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
		if (data instanceof SetContactInfoV5Req)
			return (ProtoBuilder<T>) new SetContactInfoV5ReqProtoBuilder((SetContactInfoV5Req) data);
		return null;
	}

}
