package cn.com.prinofen.protobuf.multimedia;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

/**
 * Returns an MMCreateConvReqArgsProtoBuilder for an MMCreateConvReqArgs entity and null for any
 * other type. The instanceof test is what makes the unchecked cast valid.
 */
public class MMCreateConvReqArgsProtoBuilderFactory implements
		ProtoBuilderFactory {

	@Override
	@SuppressWarnings("unchecked")
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
		if (data instanceof MMCreateConvReqArgs) {
			return (ProtoBuilder<T>) new MMCreateConvReqArgsProtoBuilder(
					(MMCreateConvReqArgs) data);
		}
		return null;
	}
}
