/*
 * Supplies the builder for BNMMSendFinishReqArgs: newProtoBuilder wraps a matching entity in its
 * ProtoBuilder and returns null for any other type, including a null entity.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNMMSendFinishReqArgsProtoBuilderFactory implements ProtoBuilderFactory {

	@SuppressWarnings("unchecked")
	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
		
		if(entity instanceof BNMMSendFinishReqArgs){
			
			return (ProtoBuilder<T>) new BNMMSendFinishReqArgsProtoBuilder((BNMMSendFinishReqArgs)entity);
			
		}else
		{
			return null;
		}	
		
	}

}
