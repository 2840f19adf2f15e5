/*
 * Returns a BNDGPropertyChangedReqArgsProtoBuilder when given a BNDGPropertyChangedReqArgs and
 * null for any other entity; the cast to ProtoBuilder<T> holds because of the instanceof check.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNDGPropertyChangedReqArgsProtoBuilderFactory implements ProtoBuilderFactory {
	@SuppressWarnings("unchecked")
	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
		if (data instanceof BNDGPropertyChangedReqArgs) {
			return (ProtoBuilder<T>) new BNDGPropertyChangedReqArgsProtoBuilder(((BNDGPropertyChangedReqArgs) data));
		}
		return null;
	}
}
