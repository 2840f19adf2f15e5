/*
 * Maps a BNMVEventUserEntered to a new BNMVEventUserEnteredProtoBuilder that wraps that same
 * object; any other entity type yields null.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNMVEventUserEnteredProtoBuilderFactory implements
		ProtoBuilderFactory {

	@SuppressWarnings("unchecked")
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
		if (data instanceof BNMVEventUserEntered) {
			return (ProtoBuilder<T>) new BNMVEventUserEnteredProtoBuilder(
					(BNMVEventUserEntered) data);
		}

		// Null, not an exception, marks an unsupported type, so callers must check for it.
		return null;
	}
}
