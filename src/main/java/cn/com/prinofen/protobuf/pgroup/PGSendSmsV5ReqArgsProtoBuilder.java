/*
 * Encodes and decodes a PGSendSmsV5ReqArgs in protobuf wire format. parseFrom reads tags until a
 * zero tag, sending fields 1 and 2 to the entity's setters and any other tag to its unknown-field
 * store. writeTo emits each non-null string and then those unknown fields. getSerializedSize adds
 * up the same pieces once and caches the total.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class PGSendSmsV5ReqArgsProtoBuilder extends ProtoBuilder<PGSendSmsV5ReqArgs> {

	public PGSendSmsV5ReqArgsProtoBuilder(PGSendSmsV5ReqArgs data) {
		super(data);
	}

	@Override
	public void parseFrom(CodedInputStream input) throws IOException {

		int tag = 0;
		while ((tag = input.readTag()) != 0) {
			switch (tag) {
			// A tag is the field number shifted left by three, ORed with the wire type, where type
			// 2 means length-delimited: field 1 gives 1 << 3 | 2 = 10, and field 2 gives 18.
			case 10:
				data.putSerializationFieldTag(1);
				data.setTargetUri(input.readString());
				break;

			case 18:
				data.putSerializationFieldTag(2);
				data.setContent(input.readString());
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
		// Fills the size cache before any field is written.
		this.getSerializedSize();

		if (this.data.getTargetUri() != null) {
			output.writeString(1, this.data.getTargetUri());
		}
		if (this.data.getContent() != null) {
			output.writeString(2, this.data.getContent());
		}

		this.data.getUnknownFields().writeUnknownField(output);
	}

	/**
	 * The value -1 means the size has not been computed yet. Once set, the value is kept for the
	 * life of this builder, so it reflects the fields as they were at the first call.
	 */
	private int memoizedSerializedSize = -1;

	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;

		if (size == -1) {
			size = 0;
			if (this.data.getTargetUri() != null) {
				size += CodedOutputStream.computeStringSize(1, this.data.getTargetUri());
			}
			if (this.data.getContent() != null) {
				size += CodedOutputStream.computeStringSize(2, this.data.getContent());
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
