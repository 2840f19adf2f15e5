/*
 * Returns a new BuddyProtoBuilder wrapping the given entity when it is a Buddy, and returns null
 * for any other type.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class BuddyProtoBuilderFactory implements ProtoBuilderFactory{

	@SuppressWarnings("unchecked")
	@Override
	public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
		if(data instanceof Buddy)
			return (ProtoBuilder<T>)new BuddyProtoBuilder((Buddy)data);
		
		return null;
	}

}
