/*
 * Picks the builder for an approval-result entity: newProtoBuilder wraps a
 * BNApproveInviteJoinResultV5ReqArgs in a new BNApproveInviteJoinResultV5ReqArgsProtoBuilder,
 * returning null for any other entity type, including a null argument.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNApproveInviteJoinResultV5ReqArgsProtoBuilderFactory implements ProtoBuilderFactory {
	@SuppressWarnings("unchecked")
	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T t) {
		if (t instanceof BNApproveInviteJoinResultV5ReqArgs) {
			return (ProtoBuilder<T>) new BNApproveInviteJoinResultV5ReqArgsProtoBuilder((BNApproveInviteJoinResultV5ReqArgs) t);
		}
		return null;
	}

}
