/*
 * Reads and writes a BNMVEventBye, whose only known field is the string reason, field 1. Other
 * fields are kept as unknown fields and written back after it, and the total size is computed once
 * and cached.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class BNMVEventByeProtoBuilder extends ProtoBuilder<BNMVEventBye> {

	public BNMVEventByeProtoBuilder(BNMVEventBye data) {
		super(data);
	}

	@Override
	public void parseFrom(CodedInputStream input) throws IOException {
		while (true) {
			int tag = input.readTag();
			switch (tag) {
			// Tag 0 ends parsing; tag 10 is (1 << 3) | 2, field 1 as a length-delimited string.
			case 0:
				return;
			case 10: {
				data.putSerializationFieldTag(1);
				data.setReason(input.readString());
				break;
			}
			default: {
				data.getUnknownFields().parseUnknownField(tag, input);
			}
			}
		}

	}

	/**
	 * Nothing is required, so the guard in writeTo never throws.
	 */
	public boolean isInitialized() {
		return true;
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		if (!isInitialized()) {
			throw new RuntimeException(
					"required field is null,so stop write.");
		}
		getSerializedSize();
		if (data.getReason() != null) {
			output.writeString(1, data.getReason());
		}
		data.getUnknownFields().writeUnknownField(output);
	}

	/**
	 * -1 marks the size as not yet computed. The cache is never cleared, so a later change to
	 * reason does not show up in it.
	 */
	private int memoizedSerializedSize = -1;

	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		long tmpsize = 0;
		if (data.getReason() != null) {
			tmpsize += CodedOutputStream.computeStringSize(1, data.getReason());
		}
		tmpsize += data.getUnknownFields().getSerializedSize();
		size = (int) tmpsize;
		memoizedSerializedSize = size;
		return size;
	}

}
