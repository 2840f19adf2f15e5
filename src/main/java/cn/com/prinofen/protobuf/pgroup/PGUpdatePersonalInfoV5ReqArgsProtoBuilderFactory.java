/*
 * Picks the builder for a request entity: newProtoBuilder wraps a PGUpdatePersonalInfoV5ReqArgs in
 * a new PGUpdatePersonalInfoV5ReqArgsProtoBuilder, and returns null for any other entity type,
 * including a null argument.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

/**
 * 更新集团个人信息请求
 */
public class PGUpdatePersonalInfoV5ReqArgsProtoBuilderFactory implements ProtoBuilderFactory{
	@SuppressWarnings("unchecked")
	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T t) {
		if (t instanceof PGUpdatePersonalInfoV5ReqArgs) {
            return (ProtoBuilder<T>) new PGUpdatePersonalInfoV5ReqArgsProtoBuilder((PGUpdatePersonalInfoV5ReqArgs) t);
        }
        return null;
	}

}
