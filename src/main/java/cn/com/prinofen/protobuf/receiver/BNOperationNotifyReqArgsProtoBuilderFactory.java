/*
 * Supplies the builder for BNOperationNotifyReqArgs: a matching entity is wrapped in its
 * ProtoBuilder, and any other type, including a null entity, gets null.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNOperationNotifyReqArgsProtoBuilderFactory implements ProtoBuilderFactory {

	@SuppressWarnings("unchecked")
	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {

		if (entity instanceof BNOperationNotifyReqArgs) {
			return (ProtoBuilder<T>) new BNOperationNotifyReqArgsProtoBuilder((BNOperationNotifyReqArgs) entity);
		}
		
		return null;
	}

}
