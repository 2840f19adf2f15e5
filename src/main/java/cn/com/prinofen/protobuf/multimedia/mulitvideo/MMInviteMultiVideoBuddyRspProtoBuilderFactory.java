/*
 * Builds an MMInviteMultiVideoBuddyRspProtoBuilder for an MMInviteMultiVideoBuddyRsp and returns
 * null for any other entity, so callers must check the result.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class MMInviteMultiVideoBuddyRspProtoBuilderFactory implements
		ProtoBuilderFactory
{

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data)
	{
		if (data instanceof MMInviteMultiVideoBuddyRsp)
		{
			return (ProtoBuilder) new MMInviteMultiVideoBuddyRspProtoBuilder(
					(MMInviteMultiVideoBuddyRsp) data);
		}
		return null;
	}

}
