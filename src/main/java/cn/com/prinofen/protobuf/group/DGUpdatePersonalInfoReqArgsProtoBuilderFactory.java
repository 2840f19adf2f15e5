/*
 * Returns a DGUpdatePersonalInfoReqArgsProtoBuilder around the entity only when it is a
 * DGUpdatePersonalInfoReqArgs; any other entity type, or null, yields null.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class DGUpdatePersonalInfoReqArgsProtoBuilderFactory implements
		ProtoBuilderFactory {

	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
		if (entity instanceof DGUpdatePersonalInfoReqArgs) {
			return (ProtoBuilder<T>) new DGUpdatePersonalInfoReqArgsProtoBuilder(
					(DGUpdatePersonalInfoReqArgs) entity);
		}
		return null;
	}

}
