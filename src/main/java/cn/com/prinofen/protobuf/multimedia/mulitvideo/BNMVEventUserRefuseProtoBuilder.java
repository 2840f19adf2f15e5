/*
 * Serializes a BNMVEventUserRefuse, which has no known fields. parseFrom reads until tag 0 and
 * keeps every tag as an unknown field; writeTo emits exactly those unknown fields.
 * getSerializedSize is their size alone, computed once and then served from the cache.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class BNMVEventUserRefuseProtoBuilder extends
		ProtoBuilder<BNMVEventUserRefuse> {

	public BNMVEventUserRefuseProtoBuilder(BNMVEventUserRefuse data) {
		super(data);
	}

	public void parseFrom(CodedInputStream input) throws IOException {
		boolean done = false;
		while (!done) {
			int tag = input.readTag();
			switch (tag) {
			// readTag yields 0 at end of input, which is the only way the loop stops.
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
