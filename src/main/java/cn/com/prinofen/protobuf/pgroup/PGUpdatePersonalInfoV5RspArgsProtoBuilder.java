/*
 * Reads and writes the personal-info update response in protobuf wire format. parseFrom fills the
 * wrapped entity from tags until tag 0 and records each field number it sees. writeTo emits the
 * status code, then each nested PGUpdatePersonalInfoRsp through its own builder, then any unknown
 * fields kept from parsing. getSerializedSize applies the same conditions and caches the total.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 集团更新个人信息响应消息
 */
public class PGUpdatePersonalInfoV5RspArgsProtoBuilder extends ProtoBuilder<PGUpdatePersonalInfoV5RspArgs>{

	/**
	 * Cached encoded size; -1 means not yet computed, and once set it is never reset, so it
	 * reflects the entity as it was at the first call.
	 */
	private int memoizedSerializedSize = -1;
	public PGUpdatePersonalInfoV5RspArgsProtoBuilder(PGUpdatePersonalInfoV5RspArgs t) {
		super(t);
	}

	@Override
	public void parseFrom(CodedInputStream input) throws IOException {
        for (;;) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return;
                // Tag 8 is field 1 with wire type 0 (1 << 3 | 0), a varint int32; tag 18 below is
                // field 2 with wire type 2 (2 << 3 | 2), a length-delimited message.
                case 0x0008: {
                	data.putSerializationFieldTag(1);
                    data.setStatusCode(input.readInt32());
                    break;
                }
                case 0x0012: {
                	data.putSerializationFieldTag(2);
                    // Each occurrence of field 2 appends one element, creating and storing the
                    // list on first use, so elements keep their wire order.
                    List<PGUpdatePersonalInfoRsp> personalProperties =  data.getPersonalProperties();
                    if(personalProperties == null){
                    	personalProperties = new ArrayList<PGUpdatePersonalInfoRsp>();
                    	data.setPersonalProperties(personalProperties);
                    }
                    PGUpdatePersonalInfoRsp personalProperty = new PGUpdatePersonalInfoRsp();
                    input.readMessage((new PGUpdatePersonalInfoRspProtoBuilder(personalProperty)));
                    personalProperties.add(personalProperty);
                    break;
                }
                default:
                    // Unknown tags are kept and written back at the end of writeTo, so they
                    // survive a round trip.
                    data.getUnknownFields().parseUnknownField(tag, input);
                    break;
            }
        }
	}
	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		if(!isInitialized()){
			throw new RuntimeException("required field is null,so stop write.");
		}
		getSerializedSize();
        // hasValue(1) is true after parsing field 1, so a status code of 0 read from the wire is
        // written back, while an unset 0 is omitted.
        if (data.getStatusCode() != 0  ||  data.hasValue(1)) {
            output.writeInt32(1, data.getStatusCode());
        }
        if(data.getPersonalProperties() != null){
		    for (PGUpdatePersonalInfoRsp photo : data.getPersonalProperties()) {
		        if(photo != null) {
		        	output.writeMessage(2, new PGUpdatePersonalInfoRspProtoBuilder(photo));
		        }
		    }
        }
		data.getUnknownFields().writeUnknownField(output);
	}
	
	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (data.getStatusCode() != 0  || data.hasValue(1)) {
            size += CodedOutputStream.computeInt32Size(1, data.getStatusCode());
        }
        if(data.getPersonalProperties() != null){
	        for (PGUpdatePersonalInfoRsp photo : data.getPersonalProperties()) {
	            // Null elements are skipped here as in writeTo, so the computed size matches the
	            // bytes written.
	            if(photo != null) {
	            	size += CodedOutputStream.computeMessageSize(2,  new PGUpdatePersonalInfoRspProtoBuilder(photo));
	            }
	        }
        }
		size += data.getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
	}
	
	public boolean isInitialized() {
		return true;
	}

}
