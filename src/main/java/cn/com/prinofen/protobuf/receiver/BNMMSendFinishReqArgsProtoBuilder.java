/*
 * Reads and writes a BNMMSendFinishReqArgs in protobuf wire format. parseFrom loops over tags and
 * fills the entity's three fields. getSerializedSize sums and caches the encoded length. writeTo
 * fills that cache, then emits the fields in ascending field-number order, followed by any unknown
 * fields. The size cache is set once and never reset, so the entity should not change after its
 * size is first computed.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class BNMMSendFinishReqArgsProtoBuilder extends
		ProtoBuilder<BNMMSendFinishReqArgs> {

	/**
	 * -1 means no size has been computed yet; any other value is the cached byte count from
	 * getSerializedSize.
	 */
	private int memoizedSerializedSize = -1;

	public BNMMSendFinishReqArgsProtoBuilder(BNMMSendFinishReqArgs data) {
		super(data);
	}

	@Override
	public void parseFrom(CodedInputStream input) throws IOException {
		for (;;) {
			int tag = input.readTag();
			switch (tag) {
			// No real field encodes to tag 0, so reading it ends the parse loop.
			case 0:
				return;
			// A tag is the field number shifted left 3 bits OR the wire type: 10 is field 1
			// length-delimited, while 16 and 24 are fields 2 and 3 as varints.
			case 10: {
				data.putSerializationFieldTag(1);
				data.setConvId(input.readString());
				break;
			}
			case 16: {
				data.putSerializationFieldTag(2);
				data.setPackageCount(input.readInt32());
				break;
			}
			case 24: {
				data.putSerializationFieldTag(3);
				data.setLength(input.readInt32());
				break;
			}
			// Unrecognized tags go to the entity's unknown-field set, which writeTo emits again at
			// the end.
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
		// The return value is ignored; the call only fills memoizedSerializedSize before writing.
		getSerializedSize();
		if (data.getConvId() != null) {
			output.writeString(1, data.getConvId());
		}
		// A zero count is omitted unless hasValue(2) reports the field; packageCount 0 with
		// hasValue(2) false writes no bytes for field 2.
		if ((data.getPackageCount() != 0|| data.hasValue(2))) {
			output.writeInt32(2, data.getPackageCount());
		}
		if ((data.getLength() != 0|| data.hasValue(3))) {
			output.writeInt32(3, data.getLength());
		}
		data.getUnknownFields().writeUnknownField(output);
	}

	@Override
	public int getSerializedSize() {
		int tempSize = memoizedSerializedSize;
		if (tempSize == -1) {
			tempSize = 0;
			if (data.getConvId() != null) {
				tempSize += CodedOutputStream.computeStringSize(1,
						data.getConvId());
			}
			// Uses the same conditions as writeTo so the computed size matches the bytes written;
			// change both together.
			if ((data.getPackageCount() != 0|| data.hasValue(2))) {
				tempSize += CodedOutputStream.computeInt32Size(2,
						data.getPackageCount());
			}
			if ((data.getLength() != 0|| data.hasValue(3))) {
				tempSize += CodedOutputStream
						.computeInt32Size(3, data.getLength());
			}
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
