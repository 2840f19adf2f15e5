/*
 * Converts the thirteen-field entity to and from protobuf wire format. parseFrom reads tags until
 * the end marker and stores each known field on the wrapped data. It appends the values of
 * repeated field 3 to a list that it creates only when none exists. writeTo emits the fields in
 * ascending field-number order and then the unknown fields. getSerializedSize applies the same
 * per-field tests to produce a byte count, which it caches for every later call, so the two
 * methods must stay in step field by field.
 */
package cn.com.prinofen.protobuf.multimedia;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * MMCreateConvReqArgs builder
 */

public class MMCreateConvReqArgsProtoBuilder extends ProtoBuilder<MMCreateConvReqArgs> {
    /**
     * Cached byte count; -1 means it has not been computed yet. Nothing here resets it, so it
     * reflects the data as of the first size computation.
     */
    private int memoizedSerializedSize = -1;

    public MMCreateConvReqArgsProtoBuilder(MMCreateConvReqArgs data) {
		super(data);
	}

    public void parseFrom(CodedInputStream intputStream) throws IOException {
        while (true) {
            // A tag is the field number times 8 plus the wire type. For example, 104 = 13*8 + 0 is
            // a varint, and 98 = 12*8 + 2 is a length-delimited string.
            int tag = intputStream.readTag();
            switch (tag) {
            case 0:
                return;
            case 8: {
            	// T 8,FromUserId
            	data.putSerializationFieldTag(1);
            	int value = intputStream.readInt32();
                data.setFromUserId(value);
                break;
            }
            case 18: {
            	// T 18,FromEpid
            	data.putSerializationFieldTag(2);
            	String value = intputStream.readString();
                data.setFromEpid(value);
                break;
            }
            // Field 3 repeats as unpacked varints, one tag 24 (3*8 + 0) per id. Three user ids
            // therefore arrive as three separate tags and are appended in arrival order.
            case 24: {
            	data.putSerializationFieldTag(3);
            	// TR 24,ToUserId
                List<Integer> list = data.getToUserId();
                if (list == null) {
                	list = new ArrayList<Integer>();
                    data.setToUserId(list);
                }
                Integer value = intputStream.readInt32();
                if (value != null) list.add(value);
                break;
            }
            case 34: {
            	// T 34,ContentType
            	data.putSerializationFieldTag(4);
                String value = intputStream.readString();
                data.setContentType(value);
                break;
            }
            case 40: {
            	// T 40,Version
            	data.putSerializationFieldTag(5);
                int value = intputStream.readInt32();
                data.setVersion(value);
                break;
            }
            case 48: {
            	// T 48,ContentLength
            	data.putSerializationFieldTag(6);
                int value = intputStream.readInt32();
                data.setContentLength(value);
                break;
            }
            case 56: {
            	// T 56,SendNotify
            	data.putSerializationFieldTag(7);
                boolean value = intputStream.readBool();
                data.setSendNotify(value);
                break;
            }
            case 66: {
            	// T 66,AdapaterUri
            	data.putSerializationFieldTag(8);
                String value = intputStream.readString();
                data.setAdapaterUri(value);
                break;
            }
            case 74: {
            	// T 74,CallId
            	data.putSerializationFieldTag(9);
                String value = intputStream.readString();
                data.setCallId(value);
                break;
            }
            case 82: {
            	// T 82,AudioType
            	data.putSerializationFieldTag(10);
                String value = intputStream.readString();
                data.setAudioType(value);
                break;
            }
            case 88: {
            	// T 88,BitRate
            	data.putSerializationFieldTag(11);
                // The cast keeps only the low 16 bits of the int32. For example, 70000 becomes
                // 4464 (70000 - 65536).
                short value = (short) intputStream.readInt32();
                data.setBitRate(value);
                break;
            }
            case 98: {
            	// T 98,convId
            	data.putSerializationFieldTag(12);
                String value = intputStream.readString();
                data.setConvId(value);
                break;
            }
            case 104: {
            	// T 104,AudioChannel
            	data.putSerializationFieldTag(13);
                // The cast keeps only the low 8 bits. For example, 300 becomes 44 and 200 becomes
                // -56.
                byte value = (byte) intputStream.readInt32();
                data.setAudioChannel(value);
                break;
            }
            // Any unmatched tag goes to the unknown-field set and is emitted again after all known
            // fields.
            default: {
            	data.getUnknownFields().parseUnknownField(tag, intputStream);
                break;
            }
            }
        }
    }


    public void writeTo(CodedOutputStream output) throws IOException {
        // isInitialized always returns true here, so this branch never throws.
        if (!isInitialized()) {
            throw new RuntimeException(
                    "required field is null,so stop write.");
        }
        // Primes the size cache; the returned value is not used here.
        getSerializedSize();
        // V 8,FromUserId
        if (data.getFromUserId() != 0|| data.hasValue(1) ) {
         	output.writeInt32(1, data.getFromUserId());
        }
        // V 18,FromEpid
        if (data.getFromEpid() != null ) {
         	output.writeString(2, data.getFromEpid());
        }
        // V 24,ToUserId
        if (data.getToUserId() != null ) {
        	for (Integer ele : data.getToUserId()) {
        		if (ele != null) {
        			output.writeInt32(3, ele);
        		}
        	}
        }
        // V 34,ContentType
        if (data.getContentType() != null ) {
         	output.writeString(4, data.getContentType());
        }
        // V 40,Version
        if (data.getVersion() != 0|| data.hasValue(5) ) {
         	output.writeInt32(5, data.getVersion());
        }
        // V 48,ContentLength
        if (data.getContentLength() != 0|| data.hasValue(6) ) {
         	output.writeInt32(6, data.getContentLength());
        }
        // V 56,SendNotify
        output.writeBool(7, data.isSendNotify());
        // V 66,AdapaterUri
        if (data.getAdapaterUri() != null ) {
         	output.writeString(8, data.getAdapaterUri());
        }
        // V 74,CallId
        if (data.getCallId() != null ) {
         	output.writeString(9, data.getCallId());
        }
        // V 82,AudioType
        if (data.getAudioType() != null ) {
         	output.writeString(10, data.getAudioType());
        }
        // V 88,BitRate
        if (data.getBitRate() != 0|| data.hasValue(11) ) {
         	output.writeInt32(11, data.getBitRate());
        }
        // V 98,ConvId
        if (data.getConvId() != null ) {
         	output.writeString(12, data.getConvId());
        }
        // V 104,AudioChannel
        if (data.getAudioChannel() != 0|| data.hasValue(13) ) {
         	output.writeInt32(13, data.getAudioChannel());
        }
        data.getUnknownFields().writeUnknownField(output);
    }

    /**
     * Returns the cached total when it is not -1. Otherwise it sums every field under the same
     * conditions writeTo uses, adds the unknown fields, and stores the result.
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;
        size = 0;
        // V 8,FromUserId
        if (data.getFromUserId() != 0|| data.hasValue(1) ) {
         	size += CodedOutputStream.computeInt32Size(1, data.getFromUserId());
        }
        // V 18,FromEpid
        if (data.getFromEpid() != null ) {
         	size += CodedOutputStream.computeStringSize(2, data.getFromEpid());
        }
        // V 24,ToUserId
        if (data.getToUserId() != null ) {
        	for (Integer ele : data.getToUserId()) {
        		if (ele != null) {
        			size += CodedOutputStream.computeInt32Size(3, ele);
        		}
        	}
        }
        // V 34,ContentType
        if (data.getContentType() != null ) {
         	size += CodedOutputStream.computeStringSize(4, data.getContentType());
        }
        // V 40,Version
        if (data.getVersion() != 0|| data.hasValue(5) ) {
         	size += CodedOutputStream.computeInt32Size(5, data.getVersion());
        }
        // V 48,ContentLength
        if (data.getContentLength() != 0|| data.hasValue(6) ) {
         	size += CodedOutputStream.computeInt32Size(6, data.getContentLength());
        }
        // V 56,SendNotify
        size += CodedOutputStream.computeBoolSize(7, data.isSendNotify());
        // V 66,AdapaterUri
        if (data.getAdapaterUri() != null ) {
         	size += CodedOutputStream.computeStringSize(8, data.getAdapaterUri());
        }
        // V 74,CallId
        if (data.getCallId() != null ) {
         	size += CodedOutputStream.computeStringSize(9, data.getCallId());
        }
        // V 82,AudioType
        if (data.getAudioType() != null ) {
         	size += CodedOutputStream.computeStringSize(10, data.getAudioType());
        }
        // V 88,BitRate
        if (data.getBitRate() != 0|| data.hasValue(11) ) {
         	size += CodedOutputStream.computeInt32Size(11, data.getBitRate());
        }
        // V 98,ConvId
        if (data.getConvId() != null ) {
         	size += CodedOutputStream.computeStringSize(12, data.getConvId());
        }
        // V 104,AudioChannel
        if (data.getAudioChannel() != 0|| data.hasValue(13) ) {
         	size += CodedOutputStream.computeInt32Size(13, data.getAudioChannel());
        }
        // Unknown fields are counted last, mirroring their position at the end of writeTo.
        size += data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Always true, so writeTo's required-field check never stops a write for this message.
     */
    public boolean isInitialized() {
        return true;
    }
}
