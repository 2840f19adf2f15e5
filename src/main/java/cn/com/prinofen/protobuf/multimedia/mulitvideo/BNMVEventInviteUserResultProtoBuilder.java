/*
 * Reads and writes a BNMVEventInviteUserResult with two string fields, uri as field 1 and result
 * as field 2. Each is written, in that order, only when non-null, followed by unknown fields kept
 * from parsing. getSerializedSize caches its first result in memoizedSerializedSize, and writeTo
 * calls it before writing.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class BNMVEventInviteUserResultProtoBuilder extends ProtoBuilder<BNMVEventInviteUserResult> {

	public BNMVEventInviteUserResultProtoBuilder(BNMVEventInviteUserResult data) {
		super(data);
	}

	@Override
	public void parseFrom(CodedInputStream input) throws IOException {
		while (true) {
			int tag = input.readTag();
			switch (tag) {
			case 0:
				return;
			// Tag 10 is field 1 and tag 18 is (2 << 3) | 2, field 2, both length-delimited; a
			// repeated field overwrites the earlier value.
			case 10: {
				data.putSerializationFieldTag(1);
				data.setUri(input.readString());
				break;
			}
			case 18: {
				data.putSerializationFieldTag(2);
				data.setResult(input.readString());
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
		if (data.getUri() != null) {
			output.writeString(1, data.getUri());
		}
		if (data.getResult() != null) {
			output.writeString(2, data.getResult());
		}
		data.getUnknownFields().writeUnknownField(output);
	}

	private int memoizedSerializedSize = -1;

	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		long tmpsize = 0;
		if (data.getUri() != null) {
			// A 10-character ASCII uri adds 1 tag byte, 1 length byte and 10 bytes of text, 12 in
			// all.
			tmpsize += CodedOutputStream.computeStringSize(1, data.getUri());
		}
		if (data.getResult() != null) {
			tmpsize += CodedOutputStream.computeStringSize(2, data.getResult());
		}
		tmpsize += data.getUnknownFields().getSerializedSize();
		size = (int) tmpsize;
		memoizedSerializedSize = size;
		return size;
	}

}
