/*
 * Encodes and decodes a BNPGGroupDeletedV5ReqArgs. parseFrom maps tag 10, which is (1<<3)|2, to
 * groupUri and tag 18, which is (2<<3)|2, to groupName. It keeps any other tag as an unknown field
 * and stops at tag 0. writeTo and getSerializedSize both handle the non-null strings and then the
 * unknown fields.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class BNPGGroupDeletedV5ReqArgsProtoBuilder extends ProtoBuilder<BNPGGroupDeletedV5ReqArgs> {

	/**
	 * A value of -1 means the size has not been computed yet. The first computed size is kept for
	 * the life of this builder.
	 */
	private int memoizedSerializedSize = -1;

	public BNPGGroupDeletedV5ReqArgsProtoBuilder(BNPGGroupDeletedV5ReqArgs data) {
		super(data);
	}
	
	@Override
	public void parseFrom(CodedInputStream input) throws IOException {
		while (true) {
			int tag = input.readTag();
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
		// The return value is discarded here, and the call only fills the size cache. Because that
		// cache is never cleared, a later change to the entity is not reflected in it.
		getSerializedSize();
		if(data.getGroupUri() != null) {
			output.writeString(1, data.getGroupUri());
		}			
		if(data.getGroupName() != null) {
			output.writeString(2, data.getGroupName());
		}
		data.getUnknownFields().writeUnknownField(output);
	}

	/**
	 * Always returns true, so writeTo accepts an entity with both fields null and then writes only
	 * the unknown fields.
	 */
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
		size +=  data.getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}
}
