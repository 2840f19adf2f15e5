/*
 * Reads and writes the add-buddy application request in protobuf wire format, moving seven fields
 * between the wire and a BNAddBuddyApplicationV5ReqArgs. parseFrom loops over tags until tag 0,
 * storing each field and recording its number. writeTo and getSerializedSize apply the same
 * per-field conditions, so the cached size matches the bytes written. Unknown tags are kept on
 * parse and appended after the known fields on write.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class BNAddBuddyApplicationV5ReqArgsProtoBuilder extends ProtoBuilder<BNAddBuddyApplicationV5ReqArgs>{

	/**
	 * Size cache; -1 until the first getSerializedSize call, after which the stored total is
	 * returned unchanged.
	 */
	private int memoizedSerializedSize = -1;

	public BNAddBuddyApplicationV5ReqArgsProtoBuilder(BNAddBuddyApplicationV5ReqArgs t) {
		super(t);
	}

	@Override
	public void parseFrom(CodedInputStream input) throws IOException {
        for (;;) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return;
                // Tags are the field number shifted left by three plus the wire type. userId
                // (0x08) and type (0x20 = 4 << 3 | 0) are varints, while the five strings use wire
                // type 2; for example, desc is 0x1a = 3 << 3 | 2.
                case 0x0008: {
                	data.putSerializationFieldTag(1);
                    data.setUserId(input.readInt32());
                    break;
                }
                case 0x0012: {
                	data.putSerializationFieldTag(2);
                    data.setUri(input.readString());
                    break;
                }
                case 0x001a: {
                	data.putSerializationFieldTag(3);
                	data.setDesc(input.readString());
                    break;
                }
                case 0x0020: {
                	data.putSerializationFieldTag(4);
                	data.setType(input.readInt32());
                	break;
                }
                case 0x002a: {
                	data.putSerializationFieldTag(5);
                	data.setTime(input.readString());
                	break;
                }
                case 0x0032: {
                	data.putSerializationFieldTag(6);
                	data.setAddbuddyPhraseId(input.readString());
                	break;
                }
                case 0x003a: {
                	data.putSerializationFieldTag(7);
                	data.setAddbuddyPhrase(input.readString());
                	break;
                }
                default:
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
		// Fills the size cache before writing; the returned value is not used here.
		getSerializedSize();
        // A userId of 0 is written only if field 1 was recorded, as parseFrom does; a parsed 0 is
        // therefore kept, while an unset one is omitted.
        if (data.getUserId() != 0  || data.hasValue(1)) {
            output.writeInt32(1, data.getUserId());
        }
        // Strings are written whenever they are non-null, so an empty string still produces a
        // field with length 0.
        if(data.getUri() != null) {
        	output.writeString(2, data.getUri());
        }
        if(data.getDesc() != null) {
        	output.writeString(3, data.getDesc());
        }
        if(data.getType() != 0 || data.hasValue(4)){
        	output.writeInt32(4, data.getType());
        }
        if(data.getTime() != null){
        	output.writeString(5, data.getTime());
        }
        if(data.getAddbuddyPhraseId() != null){
        	output.writeString(6, data.getAddbuddyPhraseId());
        }
        if(data.getAddbuddyPhrase() != null){
        	output.writeString(7, data.getAddbuddyPhrase());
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
        
        if (data.getUserId() != 0  || data.hasValue(1)) {
            size += CodedOutputStream.computeInt32Size(1, data.getUserId());
        }
        if(data.getUri() != null) {
        	size += CodedOutputStream.computeStringSize(2, data.getUri());
        }
        if(data.getDesc() != null) {
        	size += CodedOutputStream.computeStringSize(3, data.getDesc());
        }
        if(data.getType() != 0 || data.hasValue(4)){
        	size += CodedOutputStream.computeInt32Size(4, data.getType());
        }
        if(data.getTime() != null){
        	size += CodedOutputStream.computeStringSize(5, data.getTime());
        }
        if(data.getAddbuddyPhraseId() != null){
        	size += CodedOutputStream.computeStringSize(6, data.getAddbuddyPhraseId());
        }
        if(data.getAddbuddyPhrase() != null){
        	size += CodedOutputStream.computeStringSize(7, data.getAddbuddyPhrase());
        }
		size += data.getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
	}

	/**
	 * No field is required, so the check at the start of writeTo lets every entity through.
	 */
	public boolean isInitialized() {
		return true;
	}

}
