/*
 * Encodes and decodes a BNPGDeleteMemberV5Member in the protobuf wire format. parseFrom reads tags
 * until it sees 0. Each known tag goes to its setter and records its field number, and unknown
 * tags go to the entity's unknown-field store. getSerializedSize adds up the size of every
 * non-null string, the int when it is set, and the unknown fields, then caches the total. writeTo
 * fills that cache and then emits the same fields in field-number order, followed by the unknown
 * fields.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class BNPGDeleteMemberV5MemberProtoBuilder extends ProtoBuilder<BNPGDeleteMemberV5Member> {

	/**
	 * A value of -1 means the size has not been computed yet. After the first getSerializedSize
	 * the value is kept for the life of this builder, so the entity must not change after it has
	 * been sized.
	 */
	private int memoizedSerializedSize = -1;

	public BNPGDeleteMemberV5MemberProtoBuilder(BNPGDeleteMemberV5Member data) {
		super(data);
	}
	
	@Override
	public void parseFrom(CodedInputStream input) throws IOException {
		while (true) {
			int tag = input.readTag();
			// Each tag is the field number shifted left three bits plus the wire type. For
			// example, 10 = (1<<3)|2 is field 1 as a length-delimited string, and 32 = (4<<3)|0 is
			// field 4 as a varint int.
			switch (tag) {
			case 0: {
				return;
			}
			case 10: {
				data.putSerializationFieldTag(1);
				data.setGroupUri(input.readString());
				break;
			}
			case 18: {
				data.putSerializationFieldTag(2);
				data.setGroupName(input.readString());
				break;
			}
			case 26: {
				data.putSerializationFieldTag(3);
				data.setUri(input.readString());
				break;
			}
			case 32: {
				data.putSerializationFieldTag(4);
				data.setUserId(input.readInt32());
				break;
			}
			case 42: {
				data.putSerializationFieldTag(5);
				data.setAdminUri(input.readString());
				break;
			}
			case 50: {
				data.putSerializationFieldTag(6);
				data.setAdminName(input.readString());
				break;
			}
			case 58: {
				data.putSerializationFieldTag(7);
				data.setMemberListMajorVersion(input.readString());
				break;
			}
			// Unrecognized tags are kept rather than dropped, so writeTo can emit them again after
			// the known fields.
			default: {
				data.getUnknownFields().parseUnknownField(tag, input);
				break;
			}
			}
		}
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		if(!isInitialized()) {
			throw new RuntimeException("required field is null,so stop write.");
		}
		getSerializedSize();
		if(data.getGroupUri() != null) {
			output.writeString(1, data.getGroupUri());
		}			
		if(data.getGroupName() != null) {
			output.writeString(2, data.getGroupName());
		}			
		if(data.getUri() != null) {
			output.writeString(3, data.getUri());
		}			
		// A zero userId is skipped unless hasValue(4) is true. getSerializedSize uses the same
		// test, and the two must stay identical or the cached size will disagree with the bytes
		// written.
		if(data.getUserId() != 0 || data.hasValue(4)) {
			output.writeInt32(4, data.getUserId());
		}			
		if(data.getAdminUri() != null) {
			output.writeString(5, data.getAdminUri());
		}			
		if(data.getAdminName() != null) {
			output.writeString(6, data.getAdminName());
		}			
		if(data.getMemberListMajorVersion() != null) {
			output.writeString(7, data.getMemberListMajorVersion());
		}
		data.getUnknownFields().writeUnknownField(output);
	}

	public boolean isInitialized() {
		return true;
	}

	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size!= -1) {
			return size;
		}
		size = 0;
		if(data.getGroupUri() != null) {
			size += CodedOutputStream.computeStringSize(1, data.getGroupUri());
		}
		if(data.getGroupName() != null) {
			size += CodedOutputStream.computeStringSize(2, data.getGroupName());			
		}		
		if(data.getUri() != null) {
			size += CodedOutputStream.computeStringSize(3, data.getUri());			
		}		
		if(data.getUserId() != 0 || data.hasValue(4)) {
			size += CodedOutputStream.computeInt32Size(4, data.getUserId());
		}		
		if(data.getAdminUri() != null) {
			size += CodedOutputStream.computeStringSize(5, data.getAdminUri());			
		}		
		if(data.getAdminName() != null) {
			size += CodedOutputStream.computeStringSize(6, data.getAdminName());			
		}		
		if(data.getMemberListMajorVersion() != null) {
			size += CodedOutputStream.computeStringSize(7, data.getMemberListMajorVersion());
		}
		size +=  data.getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}
}
