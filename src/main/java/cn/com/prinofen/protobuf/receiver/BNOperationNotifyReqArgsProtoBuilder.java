/*
 * Reads and writes a BNOperationNotifyReqArgs as protobuf bytes. parseFrom maps tags 10, 18 and
 * 26, which are fields 1 to 3 as length-delimited strings, to the entity's setters until tag 0.
 * writeTo caches the size through getSerializedSize, then emits each non-null string in field
 * order, followed by any unknown fields. The cached size is never cleared.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class BNOperationNotifyReqArgsProtoBuilder extends
		ProtoBuilder<BNOperationNotifyReqArgs> {

	/**
	 * -1 marks the size as not yet computed.
	 */
	private int memoizedSerializedSize = -1;

	public BNOperationNotifyReqArgsProtoBuilder(BNOperationNotifyReqArgs data) {
		super(data);
	}

	@Override
	public void parseFrom(CodedInputStream input) throws IOException {
		for (;;) {
			int tag = input.readTag();
			switch (tag) {
			// No real field encodes to tag 0, so it ends parsing.
			case 0:
				return;
			case 10: {
				data.putSerializationFieldTag(1);
				data.setEventTypeValue(input.readString());
				break;
			}
			case 18: {
				data.putSerializationFieldTag(2);
				data.setVersion(input.readString());
				break;
			}
			case 26: {
				data.putSerializationFieldTag(3);
				data.setEventContentValue(input.readString());
				break;
			}
			// Unrecognized tags go to the entity's unknown-field set and are written back by
			// writeTo.
			default: {
				data.getUnknownFields().parseUnknownField(tag, input);
				break;
			}
			}
		}
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		if (!isInitialized()) {
			throw new RuntimeException(
					"required field is null,so stop write.");
		}
		// The return value is ignored; the call only fills the size cache before writing.
		getSerializedSize();
		if (data.getEventTypeValue() != null) {
			output.writeString(1, data.getEventTypeValue());
		}
		if (data.getVersion() != null) {
			output.writeString(2, data.getVersion());
		}
		if (data.getEventContentValue() != null) {
			output.writeString(3, data.getEventContentValue());
		}
		data.getUnknownFields().writeUnknownField(output);
	}

	@Override
	public int getSerializedSize() {
		int tempSize = memoizedSerializedSize;
		if (tempSize == -1) {
			tempSize = 0;
			if (data.getEventTypeValue() != null) {
				tempSize += CodedOutputStream.computeStringSize(1,
						data.getEventTypeValue());
			}
			if (data.getVersion() != null) {
				tempSize += CodedOutputStream.computeStringSize(2,
						data.getVersion());
			}
			if (data.getEventContentValue() != null) {
				tempSize += CodedOutputStream.computeStringSize(3,
						data.getEventContentValue());
			}
			// Held as a long, then narrowed to int by the compound addition.
			long unknownFieldsSerializedSize = data.getUnknownFields()
					.getSerializedSize();
			tempSize += unknownFieldsSerializedSize;
			memoizedSerializedSize = tempSize;
		}
		return tempSize;
	}

	public boolean isInitialized() {
		return true;
	}

}
