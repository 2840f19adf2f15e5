/*
 * Encodes and decodes a DGUpdatePersonalInfoRspArgs whose only known field is the int32
 * statusCode, number 1. parseFrom reads it from tag 8 and keeps every other tag as an unknown
 * field. writeTo fills the cached size, writes statusCode, and then writes the unknown fields.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class DGUpdatePersonalInfoRspArgsProtoBuilder extends
		ProtoBuilder<DGUpdatePersonalInfoRspArgs> {

	public DGUpdatePersonalInfoRspArgsProtoBuilder(
			DGUpdatePersonalInfoRspArgs eventArgs) {
		super(eventArgs);
	}

	private int memoizedSerializedSize = -1;

	@Override
	public void parseFrom(CodedInputStream intput) throws IOException {
		while (true) {
			int tag = intput.readTag();
			switch (tag) {
			case 0:
				return;
			case 8:
				data.putSerializationFieldTag(1);
				data.setStatusCode(intput.readInt32());
				break;
			default:
					data
							.getUnknownFields()
							.parseUnknownField(tag, intput);
					break;
			}
		}
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		if (!this.isInitialized()) {
			throw new RuntimeException("required field is null,so stop write.");
		}
		getSerializedSize();
		// A statusCode of 0 is skipped unless hasValue(1) is true, while a nonzero value is always
		// written; getSerializedSize uses the same test so its count matches.
		if (data.getStatusCode() != 0
				|| data.hasValue(1)) {
			output.writeInt32(1, data.getStatusCode());
		}
		data.getUnknownFields().writeUnknownField(output);
	}

	@SuppressWarnings("unused")
	@Override
	public int getSerializedSize() {
		// Cached after the first call; -1 means not computed.
		int size = memoizedSerializedSize;
		if (size == -1) {
			size = 0;
			if (data.getStatusCode() != 0
					|| data
							.hasValue(1)) {
				size += CodedOutputStream.computeInt32Size(1, data
						.getStatusCode());
			}
			size += data.getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
		}
		return size;
	}

	public boolean isInitialized() {
		return true;
	}

}
