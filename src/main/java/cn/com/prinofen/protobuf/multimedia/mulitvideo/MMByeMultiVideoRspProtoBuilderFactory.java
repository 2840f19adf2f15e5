/*
 * Creates an MMByeMultiVideoRspProtoBuilder for an MMByeMultiVideoRsp and returns null for any
 * other entity type.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class MMByeMultiVideoRspProtoBuilderFactory implements
		ProtoBuilderFactory {

	@SuppressWarnings("unchecked")
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
		if (data instanceof MMByeMultiVideoRsp) {
			return (ProtoBuilder<T>) new MMByeMultiVideoRspProtoBuilder(
					(MMByeMultiVideoRsp) data);
		}

		// Other types get null, not an exception, so callers must check before using the builder.
		return null;
	}
}
