/*
 * Returns a create-conversation builder when the entity is of that type, and returns null for any
 * other entity.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNMMCreateConvReqArgsProtoBuilderFactory implements ProtoBuilderFactory {
	@SuppressWarnings("rawtypes")
	@Override
	public <T extends ProtoEntity> ProtoBuilder newProtoBuilder(T data) {
		if (data instanceof BNMMCreateConvReqArgs) {
			return new BNMMCreateConvReqArgsProtoBuilder((BNMMCreateConvReqArgs)data);
		}
		return null;
	}
}
