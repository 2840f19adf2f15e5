/*
 * Gives the serialization library a builder for GetListReqArgs entities. A matching entity is
 * wrapped in a new GetListReqArgsProtoBuilder, and any other entity type gets null.
 */
package cn.com.prinofen.protobuf.user.pulllistandinfo;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class GetListReqArgsProtoBuilderFactory  implements ProtoBuilderFactory
{

	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity)
	{
		if (entity instanceof GetListReqArgs)
		{
			return (ProtoBuilder<T>) new GetListReqArgsProtoBuilder((GetListReqArgs) entity);
		}
		return null;
    }
}
