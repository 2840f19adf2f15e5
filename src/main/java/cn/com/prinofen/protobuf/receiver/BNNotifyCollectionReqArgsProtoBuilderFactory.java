/*
 * Supplies the builder for BNNotifyCollectionReqArgs: a matching entity is wrapped in its
 * ProtoBuilder, and any other type, including a null entity, yields null.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNNotifyCollectionReqArgsProtoBuilderFactory implements ProtoBuilderFactory {

	@SuppressWarnings("unchecked")
	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
		
		if(entity instanceof BNNotifyCollectionReqArgs){
			
			return (ProtoBuilder<T>) new BNNotifyCollectionReqArgsProtoBuilder((BNNotifyCollectionReqArgs)entity);
			
		}
		return null;
	}

}
