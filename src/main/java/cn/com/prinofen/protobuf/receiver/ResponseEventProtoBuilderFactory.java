package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.ProtoBuilderFactory;
import com.feinno.serialization.protobuf.ProtoEntity;

public class ResponseEventProtoBuilderFactory implements ProtoBuilderFactory{

	@SuppressWarnings("unchecked")
    @Override
    public <T extends ProtoEntity> ProtoBuilder<T> newProtoBuilder(T data) {
	    // Only a ResponseEvent gets a builder; any other entity yields null, which the caller must
	    // check.
	    if(data instanceof ResponseEvent){
	        return (ProtoBuilder<T>) new ResponseEventProtoBuilder((ResponseEvent) data);
	    }
	    
	    return null;
    }


}
