/*
 * Returns a KeepAliveReqArgsProtoBuilder over the entity when it is a KeepAliveReqArgs, and null
 * otherwise.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class KeepAliveReqArgsProtoBuilderFactory implements ProtoBuilderFactory {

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
		if (entity instanceof KeepAliveReqArgs) {
			// The unchecked cast holds because the instanceof test above fixed the entity type.
			return (ProtoBuilder<T>) new KeepAliveReqArgsProtoBuilder((KeepAliveReqArgs) entity);
		}
		return null;
	}
}
