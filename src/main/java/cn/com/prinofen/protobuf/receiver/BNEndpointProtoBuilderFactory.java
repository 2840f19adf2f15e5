/*
 * Gives an endpoint builder for endpoint entities and null for any other type.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNEndpointProtoBuilderFactory implements ProtoBuilderFactory {

	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
		if(entity instanceof BNEndpoint){
			return (ProtoBuilder<T>)new BNEndpointProtoBuilder((BNEndpoint)entity);
		}
		return null;
	}

}
