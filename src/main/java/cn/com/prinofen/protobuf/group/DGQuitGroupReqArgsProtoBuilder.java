/*
 * Encodes and decodes DGQuitGroupReqArgs, whose only known field is groupUri. parseFrom loops
 * until tag 0 and keeps any unrecognised fields so that writeTo can re-emit them.
 * getSerializedSize computes the total once and caches it, and writeTo calls it before writing.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class DGQuitGroupReqArgsProtoBuilder extends
		ProtoBuilder<DGQuitGroupReqArgs> {

	/**
	 * The value -1 marks the size as not yet computed.
	 */
	private int memoizedSerializedSize = -1;

	public DGQuitGroupReqArgsProtoBuilder(
			DGQuitGroupReqArgs dGetGroupPropertyRspArgs) {
		super(dGetGroupPropertyRspArgs);
	}

	@Override
	public void parseFrom(CodedInputStream input) throws IOException {
		while (true) {
			int tag = input.readTag();
			switch (tag) {
			case 0:
				return;
			// Tag 10 is (1 << 3) | 2: field 1 with the length-delimited wire type.
			case 10: // string groupUri = 1;
				data.putSerializationFieldTag(1);
				this.data.setGroupUri(input.readString());
				break;
			default:
				data.getUnknownFields().parseUnknownField(tag, input);
			}
		}
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		if (!isInitialized()) {
			throw new RuntimeException(
					"required field is null,so stop write.");
		}

		// The result is discarded; the call only fills the memoized size.
		getSerializedSize();

		if (data.getGroupUri() != null) {
			output.writeString(1, data.getGroupUri());
		}

		this.data.getUnknownFields().writeUnknownField(output);
	}

	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		size = 0;

		// Example: a 10-character ASCII URI costs 1 tag byte, 1 length byte and 10 data bytes, 12
		// bytes in all.
		if (data.getGroupUri() != null) {
			size += CodedOutputStream.computeStringSize(1, data.getGroupUri());
		}
		
		// Unknown fields are counted because writeTo emits them after groupUri.
		size += this.data.getUnknownFields().getSerializedSize();

		memoizedSerializedSize = size;
		return size;
	}

	public boolean isInitialized() {
		return true;
	}

}
