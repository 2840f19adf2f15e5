/*
 * Creates the builder for BNAsynPGGetGroupInfoV5Group. Any other ProtoEntity type yields null, so
 * callers must check the result or pass only this type.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNAsynPGGetGroupInfoV5GroupProtoBuilderFactory implements
		ProtoBuilderFactory {
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
		ProtoBuilder<T> protoBuilder = null;
		if (data instanceof BNAsynPGGetGroupInfoV5Group) {
			protoBuilder = (ProtoBuilder<T>) new BNAsynPGGetGroupInfoV5GroupProtoBuilder(
					(BNAsynPGGetGroupInfoV5Group) data);
		}
		return protoBuilder;
	}
}
