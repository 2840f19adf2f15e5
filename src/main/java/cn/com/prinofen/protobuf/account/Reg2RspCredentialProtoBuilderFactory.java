/*
 * Gives a Reg2RspCredentialProtoBuilder for a Reg2RspCredential entity and null for any other
 * type.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class Reg2RspCredentialProtoBuilderFactory implements ProtoBuilderFactory {

	/**
	 * Method newProtoBuilder.
	 * 
	 * @param entity
	 * @return ProtoBuilder<T>
	 * @see com.feinno.serialization.protobuf.ProtoBuilderFactory#newProtoBuilder(ProtoEntity)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
		if (entity instanceof Reg2RspCredential) {
			// The cast is unchecked under erasure, but the instanceof test above fixes the entity
			// type.
			return (ProtoBuilder<T>) new Reg2RspCredentialProtoBuilder((Reg2RspCredential) entity);
		}
		return null;
	}
}
