/*
 * Creates a DGSendImageRspArgsProtoBuilder for a DGSendImageRspArgs and returns null for any other
 * ProtoEntity, with the unchecked cast resting on that instanceof test.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class DGSendImageRspArgsProtoBuilderFactory implements ProtoBuilderFactory {

	@SuppressWarnings("unchecked")
	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
		return entity instanceof DGSendImageRspArgs ? (ProtoBuilder<T>) new DGSendImageRspArgsProtoBuilder(
				(DGSendImageRspArgs) entity)
				: null;
	}

}
