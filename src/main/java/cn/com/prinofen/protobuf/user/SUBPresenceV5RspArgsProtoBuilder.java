/*
 * Reads and writes a SUBPresenceV5RspArgs entity whose only known field is an int32 status code,
 * field 1 with tag 8. Any other tag is stored as an unknown field on parse and appended after the
 * status code on write.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class SUBPresenceV5RspArgsProtoBuilder extends
		ProtoBuilder<SUBPresenceV5RspArgs> {
	public SUBPresenceV5RspArgsProtoBuilder(SUBPresenceV5RspArgs data) {
		super(data);
	}

	public void parseFrom(CodedInputStream input) throws IOException {
		int tag = input.readTag();
		while (tag != 0) {
			switch (tag) {
			case 8: {
				data.putSerializationFieldTag(1);
				data.setStatusCode(input.readInt32());
				break;
			}
			default: {
				data.getUnknownFields().parseUnknownField(tag, input);
			}
			}
			tag = input.readTag();
		}
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		if (!isInitialized())
			throw new RuntimeException("required field is null,so stop write.");
		getSerializedSize();

		// A zero status code is written only if hasValue(1) reports the field, so a zero can be
		// left out of the output entirely.
		if ((data.getStatusCode() != 0) || data.hasValue(1)) {
			output.writeInt32(1, data.getStatusCode());
		}
		data.getUnknownFields().writeUnknownField(output);
	}

	/**
	 * -1 marks a size not yet computed. The first computed value is kept for this builder's life.
	 */
	private int memoizedSerializedSize = -1;

	public int getSerializedSize() {
		int serializedSize = memoizedSerializedSize;
		if (serializedSize == -1) {
			serializedSize = 0;

			if ((data.getStatusCode() != 0) || data.hasValue(1)) {
				serializedSize += CodedOutputStream.computeInt32Size(1,
						data.getStatusCode());
			}
			serializedSize += data.getUnknownFields().getSerializedSize();
			memoizedSerializedSize = serializedSize;
		}
		return serializedSize;
	}

	public boolean isInitialized() {
		return true;
	}
}
