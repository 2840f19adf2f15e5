/*
 * Encodes and decodes a BNPGExitGroupV5ReqArgs in the protobuf wire format. parseFrom loops over
 * tags until it reads 0. Fields 1 to 6 go to their setters and record their field numbers, and any
 * other tag goes to the unknown-field store. getSerializedSize sums and caches the size of the
 * fields that are present, and writeTo then emits them in field-number order, followed by the
 * unknown fields.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class BNPGExitGroupV5ReqArgsProtoBuilder extends ProtoBuilder<BNPGExitGroupV5ReqArgs> {

	/**
	 * A value of -1 means the size has not been computed yet. Once it is set, it is never
	 * recomputed by this builder, so all setters must run before the first size or write call.
	 */
	private int memoizedSerializedSize = -1;

	public BNPGExitGroupV5ReqArgsProtoBuilder(BNPGExitGroupV5ReqArgs data) {
		super(data);
	}
	
	@Override
	public void parseFrom(CodedInputStream input) throws IOException {
		while (true) {
			int tag = input.readTag();
			// A tag is (field << 3) | wireType. For example, 24 = (3<<3)|0 is the varint int in
			// field 3, and 34 = (4<<3)|2 is the length-delimited nickname string in field 4.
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
				data.setGroupExitMemberUri(input.readString());
				break;
			}
			case 24: {
				data.putSerializationFieldTag(3);
				data.setGroupExitUserId(input.readInt32());
				break;
			}
			case 34: {
				data.putSerializationFieldTag(4);
				data.setGroupExitMemberNickname(input.readString());
				break;
			}
			case 40: {
				data.putSerializationFieldTag(5);
				data.setGroupExitMemberIdentity(input.readInt32());
				break;
			}
			case 50: {
				data.putSerializationFieldTag(6);
				data.setGroupMemberListMajorVersion(input.readString());
				break;
			}
			// Tags outside fields 1 to 6 are stored rather than rejected, so a message carrying
			// newer fields passes through unchanged.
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
		if(data.getGroupExitMemberUri() != null) {
			output.writeString(2, data.getGroupExitMemberUri());
		}			
		// The int fields 3 and 5 are written when they are nonzero or when hasValue reports them.
		// The same conditions are repeated in getSerializedSize so that the cached size matches
		// the output byte for byte.
		if(data.getGroupExitUserId() != 0 || data.hasValue(3)) {
			output.writeInt32(3, data.getGroupExitUserId());
		}			
		if(data.getGroupExitMemberNickname() != null) {
			output.writeString(4, data.getGroupExitMemberNickname());
		}			
		if(data.getGroupExitMemberIdentity() != 0 || data.hasValue(5)) {
			output.writeInt32(5, data.getGroupExitMemberIdentity());
		}			
		if(data.getGroupMemberListMajorVersion() != null) {
			output.writeString(6, data.getGroupMemberListMajorVersion());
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
		if(data.getGroupExitMemberUri() != null) {
			size += CodedOutputStream.computeStringSize(2, data.getGroupExitMemberUri());			
		}		
		if(data.getGroupExitUserId() != 0 || data.hasValue(3)) {
			size += CodedOutputStream.computeInt32Size(3, data.getGroupExitUserId());
		}		
		if(data.getGroupExitMemberNickname() != null) {
			size += CodedOutputStream.computeStringSize(4, data.getGroupExitMemberNickname());			
		}		
		if(data.getGroupExitMemberIdentity() != 0 || data.hasValue(5)) {
			size += CodedOutputStream.computeInt32Size(5, data.getGroupExitMemberIdentity());
		}		
		if(data.getGroupMemberListMajorVersion() != null) {
			size += CodedOutputStream.computeStringSize(6, data.getGroupMemberListMajorVersion());			
		}		
		size +=  data.getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}
}
