/*
 * Factory that returns a Reg2V5RspClientProtoBuilder when the entity is a Reg2V5RspClient and null
 * otherwise.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class Reg2V5RspClientProtoBuilderFactory implements ProtoBuilderFactory {
	@SuppressWarnings("unchecked")
	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T v) {
		if (v instanceof Reg2V5RspClient) {
			// The cast is unchecked, but it only happens after the instanceof test succeeds.
			return (ProtoBuilder<T>) new Reg2V5RspClientProtoBuilder((Reg2V5RspClient) v);
		} else {
			return null;
		}
	}

}
