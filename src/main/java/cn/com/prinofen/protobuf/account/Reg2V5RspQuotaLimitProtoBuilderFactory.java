/*
 * Factory that returns a Reg2V5RspQuotaLimitProtoBuilder for a Reg2V5RspQuotaLimit entity and null
 * for any other type.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class Reg2V5RspQuotaLimitProtoBuilderFactory implements ProtoBuilderFactory {
	@SuppressWarnings("unchecked")
	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T v) {
		// The unchecked cast below is only reached after this instanceof check passes.
		if (v instanceof Reg2V5RspQuotaLimit) {
			return (ProtoBuilder<T>) new Reg2V5RspQuotaLimitProtoBuilder((Reg2V5RspQuotaLimit) v);
		} else {
			return null;
		}
	}

}
