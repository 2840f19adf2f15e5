/*
 * Creates a GetContactInfosV5ReqArgsProtoBuilder when the entity is a GetContactInfosV5ReqArgs,
 * and returns null for any other entity, including null.
 */
package cn.com.prinofen.protobuf.user.pulllistandinfo;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class GetContactInfosV5ReqArgsProtoBuilderFactory implements
		ProtoBuilderFactory {

	@SuppressWarnings("unchecked")
	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
		if (data instanceof GetContactInfosV5ReqArgs){
			return (ProtoBuilder<T>) new GetContactInfosV5ReqArgsProtoBuilder(
					(GetContactInfosV5ReqArgs) data);
		}
		return null;
	}

}
