/*
 * Returns an MMInviteMultiVideoDialogRspArgsProtoBuilder when the entity is an
 * MMInviteMultiVideoDialogRspArgs, and null for any other type, so callers must check for null.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class MMInviteMultiVideoDialogRspArgsProtoBuilderFactory implements
		ProtoBuilderFactory
{

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data)
	{
		if (data instanceof MMInviteMultiVideoDialogRspArgs)
		{
			return (ProtoBuilder) new MMInviteMultiVideoDialogRspArgsProtoBuilder(
					(MMInviteMultiVideoDialogRspArgs) data);
		}
		return null;
	}

}
