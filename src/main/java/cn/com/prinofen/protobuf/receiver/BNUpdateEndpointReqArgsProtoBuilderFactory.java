/*
 * Maps a BNUpdateEndpointReqArgs to a new BNUpdateEndpointReqArgsProtoBuilder wrapping it, and
 * returns null for any other entity type, so callers must handle null.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNUpdateEndpointReqArgsProtoBuilderFactory implements ProtoBuilderFactory{

	@SuppressWarnings("unchecked")
	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
		if(data instanceof BNUpdateEndpointReqArgs)
			return (ProtoBuilder<T>)new BNUpdateEndpointReqArgsProtoBuilder((BNUpdateEndpointReqArgs)data);
		return null;
	}
}
