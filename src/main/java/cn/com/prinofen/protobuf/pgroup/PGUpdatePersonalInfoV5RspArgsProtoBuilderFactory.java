/*
 * Picks the builder for a response entity: newProtoBuilder wraps a PGUpdatePersonalInfoV5RspArgs
 * in a new PGUpdatePersonalInfoV5RspArgsProtoBuilder, and returns null for any other entity type,
 * including a null argument.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

/**
 * 集团更新个人信息响应消息
 */
public class PGUpdatePersonalInfoV5RspArgsProtoBuilderFactory implements ProtoBuilderFactory{
	@SuppressWarnings("unchecked")
	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T t) {
		if (t instanceof PGUpdatePersonalInfoV5RspArgs) {
            return (ProtoBuilder<T>) new PGUpdatePersonalInfoV5RspArgsProtoBuilder((PGUpdatePersonalInfoV5RspArgs) t);
        }
        return null;
	}

}
