package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BNDGPropertyChangedGroupProtoBuilderFactory implements ProtoBuilderFactory {
	@SuppressWarnings("unchecked")
	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
		// Returns null for any entity other than BNDGPropertyChangedGroup.
		if (data instanceof BNDGPropertyChangedGroup) {
			return (ProtoBuilder<T>) new BNDGPropertyChangedGroupProtoBuilder(((BNDGPropertyChangedGroup) data));
		}
		return null;
	}
}
