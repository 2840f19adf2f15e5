package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class RequestEventProtoBuilderFactory implements ProtoBuilderFactory{

	@SuppressWarnings("unchecked")
    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
	    // Only a RequestEvent gets a builder; any other entity yields null, which the caller must
	    // check.
	    if(data instanceof RequestEvent){
	        return (ProtoBuilder<T>) new RequestEventProtoBuilder((RequestEvent) data);
	    }
	    
	    return null;
    }


}
