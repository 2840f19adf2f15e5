/*
 * Returns a BNMVEventUserRefuseProtoBuilder for a BNMVEventUserRefuse, and null for any other
 * entity type.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNMVEventUserRefuseProtoBuilderFactory implements
		ProtoBuilderFactory {

	@SuppressWarnings("unchecked")
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
		if (data instanceof BNMVEventUserRefuse) {
			return (ProtoBuilder<T>) new BNMVEventUserRefuseProtoBuilder(
					(BNMVEventUserRefuse) data);
		}

		// No builder exists for other types; null tells the caller this factory does not apply.
		return null;
	}
}
