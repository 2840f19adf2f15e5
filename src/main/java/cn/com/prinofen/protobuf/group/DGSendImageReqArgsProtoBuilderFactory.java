/*
 * Creates a DGSendImageReqArgsProtoBuilder when given a DGSendImageReqArgs and returns null for
 * any other ProtoEntity; the unchecked cast relies on that instanceof test.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class DGSendImageReqArgsProtoBuilderFactory implements ProtoBuilderFactory {

	@SuppressWarnings("unchecked")
	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
		return entity instanceof DGSendImageReqArgs ? (ProtoBuilder<T>) new DGSendImageReqArgsProtoBuilder(
				(DGSendImageReqArgs) entity)
				: null;
	}

}
