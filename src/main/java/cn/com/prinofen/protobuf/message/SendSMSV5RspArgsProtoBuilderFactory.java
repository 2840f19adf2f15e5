/*
 * Creates a SendSMSV5RspArgsProtoBuilder for a SendSMSV5RspArgs entity and returns null for any
 * other type. The unchecked cast is valid because of the instanceof test.
 */
package cn.com.prinofen.protobuf.message;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class SendSMSV5RspArgsProtoBuilderFactory implements ProtoBuilderFactory {

	@Override
	@SuppressWarnings("unchecked")
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
		if (data instanceof SendSMSV5RspArgs) {
			return (ProtoBuilder<T>) new SendSMSV5RspArgsProtoBuilder(
					(SendSMSV5RspArgs) data);
		}
		return null;
	}
}
