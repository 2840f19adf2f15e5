/*
 * Gives the serialization library a builder for GetListRspArgs entities. A matching entity is
 * wrapped in a new GetListRspArgsProtoBuilder, and any other entity type gets null.
 */
package cn.com.prinofen.protobuf.user.pulllistandinfo;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class GetListRspArgsProtoBuilderFactory implements ProtoBuilderFactory
{

	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity)
	{
		if (entity instanceof GetListRspArgs) {
			return (ProtoBuilder<T>) new GetListRspArgsProtoBuilder(
					(GetListRspArgs) entity);
		}
		return null;
    }
}
