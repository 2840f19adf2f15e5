/*
 * Creates a PersonalProtoBuilder bound to the given entity when that entity is a Personal.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class PersonalProtoBuilderFactory implements ProtoBuilderFactory{

	@SuppressWarnings("unchecked")
    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
	    if(data instanceof Personal){
	        return (ProtoBuilder<T>) new PersonalProtoBuilder((Personal) data);
	    }
	    
	    // Any other ProtoEntity, and a null argument, since instanceof is false for null, gets
	    // null instead of a builder.
	    return null;
    }


}
