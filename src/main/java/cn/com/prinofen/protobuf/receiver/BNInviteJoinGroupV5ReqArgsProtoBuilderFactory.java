/*
 * Returns an invitation builder when the entity is of the invitation type, and returns null for
 * any other entity.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNInviteJoinGroupV5ReqArgsProtoBuilderFactory implements ProtoBuilderFactory {
	@SuppressWarnings("rawtypes")
	@Override
	public <T extends ProtoEntity> ProtoBuilder newProtoBuilder(T data) {
		if (data instanceof BNInviteJoinGroupV5ReqArgs) {
			return new BNInviteJoinGroupV5ReqArgsProtoBuilder((BNInviteJoinGroupV5ReqArgs)data);
		}
		return null;
	}
}
