/*
 * Supplies the request builder: newProtoBuilder wraps a BNPGPresenceChangedV5ReqArgs in a new
 * builder and returns null for any other entity, so callers must check the result.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNPGPresenceChangedV5ReqArgsProtoBuilderFactory implements ProtoBuilderFactory {
	@Override
	@SuppressWarnings("unchecked")
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
		if (data instanceof BNPGPresenceChangedV5ReqArgs) {
			return (ProtoBuilder<T>) new BNPGPresenceChangedV5ReqArgsProtoBuilder((BNPGPresenceChangedV5ReqArgs) data);
		}
		return null;
	}
}
