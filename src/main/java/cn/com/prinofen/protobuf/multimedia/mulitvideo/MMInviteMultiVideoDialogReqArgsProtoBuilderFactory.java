/*
 * Returns an MMInviteMultiVideoDialogReqArgsProtoBuilder wrapping the entity when it is an
 * MMInviteMultiVideoDialogReqArgs, and null otherwise, so callers must handle a null result.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class MMInviteMultiVideoDialogReqArgsProtoBuilderFactory implements
		ProtoBuilderFactory
{

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data)
	{
		if (data instanceof MMInviteMultiVideoDialogReqArgs)
		{
			return (ProtoBuilder) new MMInviteMultiVideoDialogReqArgsProtoBuilder(
					(MMInviteMultiVideoDialogReqArgs) data);
		}
		return null;
	}

}
