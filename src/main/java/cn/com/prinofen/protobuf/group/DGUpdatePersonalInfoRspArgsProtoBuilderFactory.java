/*
 * Creates a DGUpdatePersonalInfoRspArgsProtoBuilder when the entity is a
 * DGUpdatePersonalInfoRspArgs, and returns null for any other entity or for null.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class DGUpdatePersonalInfoRspArgsProtoBuilderFactory implements
		ProtoBuilderFactory {

	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
		if (entity instanceof DGUpdatePersonalInfoRspArgs) {
			return (ProtoBuilder<T>) new DGUpdatePersonalInfoRspArgsProtoBuilder(
					(DGUpdatePersonalInfoRspArgs) entity);
		}
		return null;
	}

}
