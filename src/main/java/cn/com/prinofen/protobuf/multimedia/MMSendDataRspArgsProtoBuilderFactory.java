/*
 * Supplies an MMSendDataRspArgsProtoBuilder for MMSendDataRspArgs entities.
 */
package cn.com.prinofen.protobuf.multimedia;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class MMSendDataRspArgsProtoBuilderFactory implements ProtoBuilderFactory
{

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.feinno.serialization.protobuf.ProtoBuilderFactory#newProtoBuilder
	 * (com.feinno.serialization.protobuf.ProtoEntity)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T entity)
	{
		// Any other entity type gets null. The cast to ProtoBuilder<T> is unchecked, hence the
		// suppressed warning.
		if (entity instanceof MMSendDataRspArgs)
		{
			return (ProtoBuilder<T>) new MMSendDataRspArgsProtoBuilder((MMSendDataRspArgs) entity);
		}
		return null;
	}
}
