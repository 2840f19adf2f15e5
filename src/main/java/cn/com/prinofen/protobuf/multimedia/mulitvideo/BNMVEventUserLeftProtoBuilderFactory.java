/*
 * Builds a BNMVEventUserLeftProtoBuilder around a BNMVEventUserLeft; every other entity type
 * produces null.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNMVEventUserLeftProtoBuilderFactory implements
		ProtoBuilderFactory {

	@SuppressWarnings("unchecked")
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
		if (data instanceof BNMVEventUserLeft) {
			return (ProtoBuilder<T>) new BNMVEventUserLeftProtoBuilder(
					(BNMVEventUserLeft) data);
		}

		// Unsupported types return null rather than throwing, so callers must check.
		return null;
	}
}
