/*
 * Creates a DGQuitGroupRspArgsProtoBuilder for a DGQuitGroupRspArgs entity and returns null for
 * any other ProtoEntity, with the unchecked cast resting on that instanceof test.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class DGQuitGroupRspArgsProtoBuilderFactory implements ProtoBuilderFactory 
{

	@SuppressWarnings("unchecked")
	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity) 
	{
		return entity instanceof DGQuitGroupRspArgs ? (ProtoBuilder<T>) new DGQuitGroupRspArgsProtoBuilder((DGQuitGroupRspArgs) entity) : null;
	}

}
