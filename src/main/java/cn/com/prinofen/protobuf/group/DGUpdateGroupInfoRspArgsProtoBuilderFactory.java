/*
 * Creates a DGUpdateGroupInfoRspArgsProtoBuilder for a DGUpdateGroupInfoRspArgs entity; for any
 * other type, or null, it returns null rather than throwing.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class DGUpdateGroupInfoRspArgsProtoBuilderFactory implements
		ProtoBuilderFactory {

	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
		if (entity instanceof DGUpdateGroupInfoRspArgs) {
			return (ProtoBuilder<T>) new DGUpdateGroupInfoRspArgsProtoBuilder(
					(DGUpdateGroupInfoRspArgs) entity);
		}
		return null;
	}

}
