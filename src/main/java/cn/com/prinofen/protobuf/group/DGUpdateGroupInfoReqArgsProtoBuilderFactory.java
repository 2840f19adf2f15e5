/*
 * Returns a new DGUpdateGroupInfoReqArgsProtoBuilder wrapping the entity when it is a
 * DGUpdateGroupInfoReqArgs, and null for every other entity type or a null entity.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class DGUpdateGroupInfoReqArgsProtoBuilderFactory implements
		ProtoBuilderFactory {

	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
		if (entity instanceof DGUpdateGroupInfoReqArgs) {
			return (ProtoBuilder<T>) new DGUpdateGroupInfoReqArgsProtoBuilder(
					(DGUpdateGroupInfoReqArgs) entity);
		}
		return null;
	}

}
