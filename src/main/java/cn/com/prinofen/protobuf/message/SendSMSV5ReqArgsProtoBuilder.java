/*
 * Converts a two-field message object, an int32 in field 1 and a string in field 2, to and from
 * protobuf wire format. parseFrom stores each known field on the wrapped data and keeps other tags
 * as unknown fields. writeTo and getSerializedSize share the same per-field tests, and the
 * computed size is cached for the builder's lifetime.
 */
package cn.com.prinofen.protobuf.message;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

/**
 * SendSMSV5ReqArgs builder
 */

public class SendSMSV5ReqArgsProtoBuilder extends ProtoBuilder<SendSMSV5ReqArgs> {
    /**
     * Byte-count cache; -1 means it has not been computed yet, and no method here clears it.
     */
    private int memoizedSerializedSize = -1;

    public SendSMSV5ReqArgsProtoBuilder(SendSMSV5ReqArgs data) {
		super(data);
	}

    public void parseFrom(CodedInputStream intputStream) throws IOException {
        while (true) {
            // Tag 8 is field 1 as a varint (1*8 + 0) and tag 18 is field 2 as a length-delimited
            // string (2*8 + 2). Tag 0 ends parsing.
            int tag = intputStream.readTag();
            switch (tag) {
            case 0:
                return;
            case 8: {
            	// T 8,userId
            	data.putSerializationFieldTag(1);
            	Integer value = intputStream.readInt32();
            	data.setUserId(value);
                break;
            }
            case 18: {
            	// T 18,content
            	data.putSerializationFieldTag(2);
            	String value = intputStream.readString();
            	data.setContent(value);
                break;
            }
            // Any unmatched tag is stored as an unknown field and written back after the known
            // fields.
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
        // Primes the size cache; the result itself is discarded.
        getSerializedSize();
        // V 8,userId
        if (data.getUserId() != 0|| data.hasValue(1) ) {
        	output.writeInt32(1, data.getUserId());
        }
        // V 18,content
        if (data.getContent() != null ) {
        	output.writeString(2, data.getContent());
        }
        data.getUnknownFields().writeUnknownField(output);
    }

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;
        size = 0;
        // V 8,userId
        if (data.getUserId() != 0|| data.hasValue(1) ) {
        	size += CodedOutputStream.computeInt32Size(1, data.getUserId());
        }
        // V 18,content
        if (data.getContent() != null ) {
        	size += CodedOutputStream.computeStringSize(2, data.getContent());
        }
        // Unknown fields count toward the total, just as writeTo emits them last.
        size += data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public boolean isInitialized() {
        return true;
    }
}
