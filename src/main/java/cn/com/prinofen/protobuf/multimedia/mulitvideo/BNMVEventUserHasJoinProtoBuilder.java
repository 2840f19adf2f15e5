/*
 * Serializes a BNMVEventUserHasJoin, which has no known fields. parseFrom stores every tag it
 * meets as an unknown field until tag 0 ends the input, and writeTo writes those unknown fields
 * back. The serialized size is therefore just their size, cached after the first call and returned
 * unchanged afterwards.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class BNMVEventUserHasJoinProtoBuilder extends
		ProtoBuilder<BNMVEventUserHasJoin> {

	public BNMVEventUserHasJoinProtoBuilder(BNMVEventUserHasJoin data) {
		super(data);
	}

	public void parseFrom(CodedInputStream input) throws IOException {
		boolean done = false;
		while (!done) {
			int tag = input.readTag();
			switch (tag) {
			// A zero tag marks the end of the input or of the enclosing message, which ends the
			// loop.
			case 0:
				done = true;
				break;
			default:
				data.getUnknownFields().parseUnknownField(tag, input);
				break;
			}
		}
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		if (!isInitialized()) {
			throw new RuntimeException(
					"required field is null,so stop write.");
		}
		getSerializedSize();

		data.getUnknownFields().writeUnknownField(output);
	}

	private int memoizedSerializedSize = -1;

	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}
		size = 0;

		memoizedSerializedSize = size += data.getUnknownFields()
				.getSerializedSize();
		return size;
	}

	public boolean isInitialized() {
		return true;
	}

}
