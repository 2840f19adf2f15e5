/*
 * Returns a PGSendSmsV5ReqArgsProtoBuilder wrapping the entity when it is a PGSendSmsV5ReqArgs,
 * and null for any other ProtoEntity. The unchecked cast holds because T is then that class.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class PGSendSmsV5ReqArgsProtoBuilderFactory
		implements
			ProtoBuilderFactory {

	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
		if (data instanceof PGSendSmsV5ReqArgs) {
			return (ProtoBuilder<T>) new PGSendSmsV5ReqArgsProtoBuilder(
					(PGSendSmsV5ReqArgs) data);
		}
		return null;
	}

}
