/*
 * Supplies a KeepAliveRspArgsProtoBuilder for a KeepAliveRspArgs entity and null for any other
 * entity type.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class KeepAliveRspArgsProtoBuilderFactory implements ProtoBuilderFactory {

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
		if (entity instanceof KeepAliveRspArgs) {
			// Unchecked only because of erasure; the instanceof test fixes the builder's entity
			// type.
			return (ProtoBuilder<T>) new KeepAliveRspArgsProtoBuilder((KeepAliveRspArgs) entity);
		}
		return null;
	}
}
