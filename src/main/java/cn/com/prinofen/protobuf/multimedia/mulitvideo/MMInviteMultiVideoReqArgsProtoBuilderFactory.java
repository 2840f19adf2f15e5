/*
 * Returns an MMInviteMultiVideoReqArgsProtoBuilder when the entity is an
 * MMInviteMultiVideoReqArgs, and null for any other type, so callers must check the result.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class MMInviteMultiVideoReqArgsProtoBuilderFactory implements
		ProtoBuilderFactory
{

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data)
	{
		if (data instanceof MMInviteMultiVideoReqArgs)
		{
			return (ProtoBuilder) new MMInviteMultiVideoReqArgsProtoBuilder(
					(MMInviteMultiVideoReqArgs) data);
		}
		return null;
	}

}
