/*
 * Wraps an MMByeMultiVideoReq in a new MMByeMultiVideoReqProtoBuilder; every other entity type
 * gets null.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class MMByeMultiVideoReqProtoBuilderFactory implements
		ProtoBuilderFactory {

	@SuppressWarnings("unchecked")
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
		if (data instanceof MMByeMultiVideoReq) {
			return (ProtoBuilder<T>) new MMByeMultiVideoReqProtoBuilder(
					(MMByeMultiVideoReq) data);
		}

		// Null marks an unsupported type instead of an exception, so callers must test the result.
		return null;
	}
}
