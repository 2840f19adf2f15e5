package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class PGSendSmsV5RspArgsProtoBuilderFactory
		implements
			ProtoBuilderFactory {

	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
		// Any other entity type gets null, so the caller needs another factory for it.
		if (data instanceof PGSendSmsV5RspArgs) {
			return (ProtoBuilder<T>) new PGSendSmsV5RspArgsProtoBuilder(
					(PGSendSmsV5RspArgs) data);
		}
		return null;
	}

}
