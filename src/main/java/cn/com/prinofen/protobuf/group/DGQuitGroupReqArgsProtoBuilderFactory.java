/*
 * Gives the framework a DGQuitGroupReqArgsProtoBuilder bound to the DGQuitGroupReqArgs entity it
 * is passed.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class DGQuitGroupReqArgsProtoBuilderFactory implements ProtoBuilderFactory{

	@SuppressWarnings("unchecked")
	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
		if (entity instanceof DGQuitGroupReqArgs)
			return (ProtoBuilder<T>) new DGQuitGroupReqArgsProtoBuilder(
					(DGQuitGroupReqArgs) entity);
		// Other entity types, and null, get null.
		return null;
	}

}
