/*
 * Creates a BNDGJoinGroupReqArgsProtoBuilder for a BNDGJoinGroupReqArgs entity and returns null
 * for any other entity type.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNDGJoinGroupReqArgsProtoBuilderFactory implements
		ProtoBuilderFactory {
	@SuppressWarnings("unchecked")
	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
		// The unchecked cast holds because the instanceof test has shown that T is
		// BNDGJoinGroupReqArgs.
		if (data instanceof BNDGJoinGroupReqArgs) {
			return (ProtoBuilder<T>) new BNDGJoinGroupReqArgsProtoBuilder(
					(BNDGJoinGroupReqArgs) data);
		}
		return null;
	}
}
