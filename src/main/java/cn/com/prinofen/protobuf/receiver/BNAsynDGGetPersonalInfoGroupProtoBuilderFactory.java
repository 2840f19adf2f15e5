/*
 * Creates the builder for BNAsynDGGetPersonalInfoGroup. For any other ProtoEntity, newProtoBuilder
 * returns null, so callers must pass only that type or check the result.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNAsynDGGetPersonalInfoGroupProtoBuilderFactory implements
		ProtoBuilderFactory {
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
		ProtoBuilder<T> protoBuilder = null;
		if (data instanceof BNAsynDGGetPersonalInfoGroup) {
			protoBuilder = (ProtoBuilder<T>) new BNAsynDGGetPersonalInfoGroupProtoBuilder(
					(BNAsynDGGetPersonalInfoGroup) data);
		}
		return protoBuilder;
	}
}
