/*
 * Chooses the serializer for an entity: it returns a GGroupContactProtoBuilder built around the
 * given object when it is a GGroupContact, and null for any other ProtoEntity.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class GGroupContactProtoBuilderFactory implements ProtoBuilderFactory {

	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T t) {
		if (t instanceof GGroupContact) {
			@SuppressWarnings("unchecked")
			ProtoBuilder<T> builder = (ProtoBuilder<T>) new GGroupContactProtoBuilder(
					(GGroupContact) t);
			return builder;
		}
		return null;
	}

}
