/*
 * Serializes and parses a two-field message object, a status int32 in field 1 and a reason string
 * in field 2, in protobuf wire format. parseFrom reads until tag 0 and keeps unrecognised tags as
 * unknown fields. writeTo writes the known fields in order and then the unknown ones, and
 * getSerializedSize mirrors those tests and caches its total.
 */
package cn.com.prinofen.protobuf.message;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

/**
 * SendSMSV5RspArgs builder
 */

public class SendSMSV5RspArgsProtoBuilder extends ProtoBuilder<SendSMSV5RspArgs> {
    /**
     * Cached serialized size, with -1 meaning uncomputed; once set, it is never recomputed by this
     * class.
     */
    private int memoizedSerializedSize = -1;

    public SendSMSV5RspArgsProtoBuilder(SendSMSV5RspArgs data) {
		super(data);
	}

    public void parseFrom(CodedInputStream intputStream) throws IOException {
        while (true) {
            // Tag 8 is field 1 as a varint and tag 18 is field 2 as a length-delimited string;
            // each tag is the field number times 8 plus the wire type.
            int tag = intputStream.readTag();
            switch (tag) {
            case 0:
                return;
            case 8: {
            	// T 8,statusCode
            	data.putSerializationFieldTag(1);
            	Integer value = intputStream.readInt32();
            	data.setStatusCode(value);
                break;
            }
            case 18: {
            	// T 18,reason
            	data.putSerializationFieldTag(2);
            	String value = intputStream.readString();
            	data.setReason(value);
                break;
            }
            // Tags outside this set go to the unknown-field set and are written back after the
            // known fields.
            default: {
            	data.getUnknownFields().parseUnknownField(tag, intputStream);
                break;
            }
            }
        }
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        if (!isInitialized()) {
            throw new RuntimeException(
                    "required field is null,so stop write.");
        }
        // Fills the cache first; the returned size is not used in this method.
        getSerializedSize();
        // V 8,statusCode
        if (data.getStatusCode() != 0|| data.hasValue(1) ) {
        	output.writeInt32(1, data.getStatusCode());
        }
        // V 18,reason
        if (data.getReason() != null ) {
        	output.writeString(2, data.getReason());
        }
        data.getUnknownFields().writeUnknownField(output);
    }

	@Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;
        size = 0;
        // V 8,statusCode
        if (data.getStatusCode() != 0|| data.hasValue(1) ) {
        	size += CodedOutputStream.computeInt32Size(1, data.getStatusCode());
        }
        // V 18,reason
        if (data.getReason() != null ) {
        	size += CodedOutputStream.computeStringSize(2, data.getReason());
        }
        // The unknown fields' size is added last, in the same order writeTo emits them.
        size += data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public boolean isInitialized() {
        return true;
    }
}
