/*
 * Maps an MMInviteMultiVideoBuddyReq to a new MMInviteMultiVideoBuddyReqProtoBuilder around the
 * same object; other entity types yield null.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class MMInviteMultiVideoBuddyReqProtoBuilderFactory implements
		ProtoBuilderFactory {

	@SuppressWarnings("unchecked")
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
		if (data instanceof MMInviteMultiVideoBuddyReq) {
			return (ProtoBuilder<T>) new MMInviteMultiVideoBuddyReqProtoBuilder(
					(MMInviteMultiVideoBuddyReq) data);
		}

		// Any other type gets null rather than an exception, so callers must test the result.
		return null;
	}
}
