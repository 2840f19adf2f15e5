/*
 * Creates a ContactGroupProtoBuilder when the given entity is a ContactGroup, and returns null for
 * any other ProtoEntity, so callers must handle null.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class ContactGroupProtoBuilderFactory implements ProtoBuilderFactory{
	@SuppressWarnings("unchecked")
	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
		if(data instanceof ContactGroup)
			return (ProtoBuilder<T>)new ContactGroupProtoBuilder((ContactGroup)data);
		
		return null;
	}

}
