/*
 * Returns a BNMVEventUserHasJoinProtoBuilder wrapping the given entity when it is a
 * BNMVEventUserHasJoin, otherwise null.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNMVEventUserHasJoinProtoBuilderFactory implements
		ProtoBuilderFactory {

	@SuppressWarnings("unchecked")
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
		if (data instanceof BNMVEventUserHasJoin) {
			return (ProtoBuilder<T>) new BNMVEventUserHasJoinProtoBuilder(
					(BNMVEventUserHasJoin) data);
		}

		// Any other entity type gets null, so callers must handle that result.
		return null;
	}
}
