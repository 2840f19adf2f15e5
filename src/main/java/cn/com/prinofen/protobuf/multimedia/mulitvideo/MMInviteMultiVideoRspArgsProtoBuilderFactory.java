/*
 * Returns an MMInviteMultiVideoRspArgsProtoBuilder for an MMInviteMultiVideoRspArgs entity and
 * null for any other type, so callers must handle null.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class MMInviteMultiVideoRspArgsProtoBuilderFactory implements
		ProtoBuilderFactory
{

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data)
	{
		if (data instanceof MMInviteMultiVideoRspArgs)
		{
			return (ProtoBuilder) new MMInviteMultiVideoRspArgsProtoBuilder(
					(MMInviteMultiVideoRspArgs) data);
		}
		return null;
	}

}
