/*
 * Reads and writes a four-field message object in protobuf wire format, on top of the ProtoBuilder
 * base class. parseFrom fills the wrapped data object tag by tag until the input ends, and it
 * sends tags it does not recognise into the object's unknown-field set. writeTo emits the status
 * code as an int32 and the three strings as length-delimited fields, in field order, followed by
 * the unknown fields. getSerializedSize applies the same inclusion tests as writeTo, and it caches
 * its total in a field that both methods share.
 */
package cn.com.prinofen.protobuf.message;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

/**
 * SendOfflineV5RspArgs builder
 */

public class SendOfflineV5RspArgsProtoBuilder extends ProtoBuilder<SendOfflineV5RspArgs> {
    /**
     * Cached byte count, where -1 means not yet computed. Nothing in this class resets it, so the
     * value reflects the data as it stood at the first getSerializedSize call.
     */
    private int memoizedSerializedSize = -1;

    public SendOfflineV5RspArgsProtoBuilder(SendOfflineV5RspArgs data) {
		super(data);
	}

    public void parseFrom(CodedInputStream intputStream) throws IOException {
        while (true) {
            // A tag is the field number times 8 plus the wire type. Tag 8 is field 1 as a varint,
            // and 18, 26 and 34 are fields 2 to 4 as length-delimited strings (for example 34 =
            // 4*8 + 2).
            int tag = intputStream.readTag();
            switch (tag) {
            // Tag 0 ends the message and returns. Fields that never appeared keep whatever values
            // data already held.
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
            case 26: {
            	// T 26,messageId
            	data.putSerializationFieldTag(3);
            	String value = intputStream.readString();
            	data.setMessageId(value);
                break;
            }
            case 34: {
            	// T 34,sendDatetime
            	data.putSerializationFieldTag(4);
            	String value = intputStream.readString();
            	data.setSendDatetime(value);
                break;
            }
            // Any other tag is kept in the unknown-field set so that writeTo can emit it again.
            // This includes a known field number that arrives with a different wire type.
            default: {
            	data.getUnknownFields().parseUnknownField(tag, intputStream);
                break;
            }
            }
        }
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // isInitialized always returns true in this class, so this exception is never thrown here.
        if (!isInitialized()) {
            throw new RuntimeException(
                    "required field is null,so stop write.");
        }
        // Fills the size cache before writing; the returned value is not used here.
        getSerializedSize();
        // V 8,statusCode
        if (data.getStatusCode() != 0|| data.hasValue(1) ) {
        	output.writeInt32(1, data.getStatusCode());
        }
        // V 18,reason
        if (data.getReason() != null ) {
        	output.writeString(2, data.getReason());
        }
        // V 26,messageId
        if (data.getMessageId() != null ) {
        	output.writeString(3, data.getMessageId());
        }
        // V 34,sendDatetime
        if (data.getSendDatetime() != null ) {
        	output.writeString(4, data.getSendDatetime());
        }
        data.getUnknownFields().writeUnknownField(output);
    }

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
        // V 26,messageId
        if (data.getMessageId() != null ) {
        	size += CodedOutputStream.computeStringSize(3, data.getMessageId());
        }
        // V 34,sendDatetime
        if (data.getSendDatetime() != null ) {
        	size += CodedOutputStream.computeStringSize(4, data.getSendDatetime());
        }
        size += data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public boolean isInitialized() {
        return true;
    }
}
