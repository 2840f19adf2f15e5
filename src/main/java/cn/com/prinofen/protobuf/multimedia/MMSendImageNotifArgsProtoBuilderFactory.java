/*
 * Maps an entity to its protobuf builder: an MMSendImageNotifArgs gets a new
 * MMSendImageNotifArgsProtoBuilder wrapping that same entity, and any other entity type gets null.
 */
package cn.com.prinofen.protobuf.multimedia;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class MMSendImageNotifArgsProtoBuilderFactory implements
		ProtoBuilderFactory {

	@SuppressWarnings("unchecked")
	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
		if (entity instanceof MMSendImageNotifArgs) {
			// The unchecked cast holds because T was just checked to be MMSendImageNotifArgs.
			return (ProtoBuilder<T>) new MMSendImageNotifArgsProtoBuilder((MMSendImageNotifArgs) entity);
		}
		return null;
	}
}
