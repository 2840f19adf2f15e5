/*
 * Returns a new BNMMMultiVideoReqProtoBuilder around the given entity when it is a
 * BNMMMultiVideoReq, and null for any other entity type, which callers must handle.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNMMMultiVideoReqProtoBuilderFactory implements ProtoBuilderFactory {

	@SuppressWarnings("unchecked")
	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) {
		if (entity instanceof BNMMMultiVideoReq) {
			return (ProtoBuilder<T>) new BNMMMultiVideoReqProtoBuilder((BNMMMultiVideoReq) entity);
		}
		return null;
	}
}
