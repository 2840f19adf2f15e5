/*
 * Supplies the builder for BNMMSendImageNotifyReqArsg: a matching entity is wrapped in its
 * ProtoBuilder, and any other type, including a null entity, yields null.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNMMSendImageNotifyReqArsgProtoBuilderFactory implements ProtoBuilderFactory {

	@SuppressWarnings("unchecked")
	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
		if(entity instanceof BNMMSendImageNotifyReqArsg){
			return (ProtoBuilder<T>) new BNMMSendImageNotifyReqArsgProtoBuilder((BNMMSendImageNotifyReqArsg)entity);			
		}
		else
		{
			return null;
		}	
	}

}
