/*
 * Supplies a BNMVEventByeProtoBuilder wrapping the same entity for a BNMVEventBye, and returns
 * null for every other entity type.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNMVEventByeProtoBuilderFactory implements ProtoBuilderFactory {

	@SuppressWarnings("unchecked")
	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
		if (entity instanceof BNMVEventBye) {
			return (ProtoBuilder<T>) new BNMVEventByeProtoBuilder((BNMVEventBye) entity);
		}
		// Callers must check for null when passing entities of other types.
		return null;
	}
}
