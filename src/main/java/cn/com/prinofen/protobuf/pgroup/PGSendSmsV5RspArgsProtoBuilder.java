/*
 * Converts a PGSendSmsV5RspArgs to and from protobuf wire format. parseFrom loops until readTag
 * returns 0, reading field 1 as a varint int32 and fields 2 to 5 as strings, and passes any other
 * tag to the entity's unknown-field store. writeTo and getSerializedSize apply the same presence
 * checks in the same field order, so the cached size matches the bytes written.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class PGSendSmsV5RspArgsProtoBuilder extends ProtoBuilder<PGSendSmsV5RspArgs> {

	public PGSendSmsV5RspArgsProtoBuilder(PGSendSmsV5RspArgs data) {
		super(data);
	}

	@Override
	public void parseFrom(CodedInputStream input) throws IOException {

		int tag = 0;
		while ((tag = input.readTag()) != 0) {
			switch (tag) {
			// Tag 8 is field 1 with wire type 0, a varint: 1 << 3 | 0 = 8. The string fields use
			// wire type 2, so field 2 is 18 and field 5 is 42.
			case 8:
				data.putSerializationFieldTag(1);
				data.setStatusCode(input.readInt32());
				break;

			case 18:
				data.putSerializationFieldTag(2);
				data.setTargetUri(input.readString());
				break;
			
			case 26:
				data.putSerializationFieldTag(3);
				data.setReason(input.readString());
				break;
				
			case 34:
				data.putSerializationFieldTag(4);
				data.setErrortype(input.readString());
				break;
				
			case 42:
				data.putSerializationFieldTag(5);
				data.setSendDatetime(input.readString());
				break;
				
			default:
				this.data.getUnknownFields().parseUnknownField(tag, input);

				break;
			}
		}
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		if (!isInitialized()) {
			throw new RuntimeException("required field is null,so stop write.");
		}
		this.getSerializedSize();

		// A nonzero status is always written, so 280 always goes out as field 1. A status of 0 is
		// written only when hasValue(1) is true.
		if (this.data.getStatusCode() != 0 || data.hasValue(1)) {
			output.writeInt32(1, this.data.getStatusCode());
		}
		if (this.data.getTargetUri() != null) {
			output.writeString(2, this.data.getTargetUri());
		}
		if(this.data.getReason()!=null){
			output.writeString(3, this.data.getReason());
		}
		if(this.data.getErrortype()!=null){
			output.writeString(4, this.data.getErrortype());
		}
		if(this.data.getSendDatetime()!=null){
			output.writeString(5, this.data.getSendDatetime());
		}

		this.data.getUnknownFields().writeUnknownField(output);
	}

	/**
	 * The value -1 means the size has not been computed yet. After the first call the cached total
	 * is reused and never recomputed here.
	 */
	private int memoizedSerializedSize = -1;

	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;

		if (size == -1) {
			size = 0;

			// This must use the same condition as writeTo. Otherwise the cached size would not
			// match the bytes actually written for field 1.
			if (this.data.getStatusCode() != 0 || data.hasValue(1)) {
				size += CodedOutputStream.computeInt32Size(1, this.data.getStatusCode());
			}
			if (this.data.getTargetUri() != null) {
				size += CodedOutputStream.computeStringSize(2, this.data.getTargetUri());
			}
			if(this.data.getReason() != null ){
				size += CodedOutputStream.computeStringSize(3, this.data.getReason());
			}
			if(this.data.getErrortype() != null ){
				size += CodedOutputStream.computeStringSize(4, this.data.getErrortype());
			}
			if(this.data.getSendDatetime() != null ){
				size += CodedOutputStream.computeStringSize(5, this.data.getSendDatetime());
			}
			
			size += this.data.getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
		}

		return size;
	}

	public boolean isInitialized() {

		return true;
	}

}
