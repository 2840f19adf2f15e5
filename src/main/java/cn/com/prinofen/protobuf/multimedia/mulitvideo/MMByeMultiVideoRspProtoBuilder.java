/*
 * Serializes an MMByeMultiVideoRsp whose single known field is an int32 status code under field 1.
 * parseFrom reads it from tag 8 and keeps other tags as unknown fields. writeTo and
 * getSerializedSize use the same presence test, then add the unknown fields, and the size is
 * cached after the first call.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class MMByeMultiVideoRspProtoBuilder extends
		ProtoBuilder<MMByeMultiVideoRsp> {

	public MMByeMultiVideoRspProtoBuilder(MMByeMultiVideoRsp data) {
		super(data);
	}

	public void parseFrom(CodedInputStream input) throws IOException {
		boolean done = false;
		while (!done) {
			int tag = input.readTag();
			switch (tag) {
			case 0:
				done = true;
				break;
			// Tag 8 is field 1 with wire type 0 (varint), i.e. 1 << 3 | 0.
			case 8:
				data.putSerializationFieldTag(1);
				int statusCode = input.readInt32();
				data.setStatusCode(statusCode);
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

		// A zero status is written only when hasValue(1) is true, so a default zero may leave
		// field 1 out.
		if (data.getStatusCode() != 0 ||
				data.hasValue(1)) {
			output.writeInt32(1, data.getStatusCode());
		}

		data.getUnknownFields().writeUnknownField(output);
	}

	private int memoizedSerializedSize = -1;

	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}
		size = 0;

		if (data.getStatusCode() != 0 ||
				data.hasValue(1)) {
			size += CodedOutputStream.computeInt32Size(1,
					data.getStatusCode());
		}

		memoizedSerializedSize = size += data.getUnknownFields()
				.getSerializedSize();
		return size;
	}

	public boolean isInitialized() {
		return true;
	}

}
