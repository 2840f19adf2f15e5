/*
 * Serialises an AddToBlacklistV5BlackedReq entity with two wire fields: an int32 user id at field
 * 1 and a string local name at field 2. parseFrom sets each field as its tag arrives, records the
 * field number, and keeps other tags as unknown fields until a 0 tag ends the loop.
 * getSerializedSize caches the total once. writeTo fills that cache and then emits the fields in
 * field-number order, followed by the unknown fields.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;

public class AddToBlacklistV5BlackedReqProtoBuilder extends ProtoBuilder<AddToBlacklistV5BlackedReq> {

	public AddToBlacklistV5BlackedReqProtoBuilder(AddToBlacklistV5BlackedReq data) {
		super(data);
	}

	@Override
	public void parseFrom(com.feinno.serialization.protobuf.CodedInputStream input) throws java.io.IOException {

		while (true) {
			int readTag = input.readTag();
			switch (readTag) {

			// Tag 8 = field 1, varint (1 << 3 | 0). Tag 18 = field 2, length-delimited (2 << 3 |
			// 2). If a field repeats in the stream, the last value read wins.
			case 8: {
				data.putSerializationFieldTag(1);
				data.setUserId(input.readInt32());
				continue;
			}

			case 18: {
				data.putSerializationFieldTag(2);
				data.setLocalName(input.readString());
				continue;
			}

			case 0: {
				return;
			}

			default: {
				data.getUnknownFields().parseUnknownField(readTag, input);
			}

			}
		}

	}

	/**
	 * The -1 sentinel marks the size as not yet computed for this builder.
	 */
	private int memoizedSerializedSize = -1;

	public void writeTo(final com.feinno.serialization.protobuf.CodedOutputStream output) throws java.io.IOException {

		if (!isInitialized()) {
			throw new java.lang.RuntimeException("required field is null,so stop write.");
		}
		getSerializedSize();
		// A userId of 0 is written only if data.hasValue(1) is true, so 0 without that flag
		// produces no bytes for field 1.
		if ((data.getUserId() != 0) || data.hasValue(1)) {
			output.writeInt32(1, data.getUserId());
		}
		if (data.getLocalName() != null) {
			output.writeString(2, data.getLocalName());
		}
		data.getUnknownFields().writeUnknownField(output);

	}

	public int getSerializedSize() {
		int tmpFieldSize = memoizedSerializedSize;
		if (tmpFieldSize == -1) {
			int size = 0;
			// This uses the same condition as writeTo, so the counted bytes match the written
			// ones.
			if ((data.getUserId() != 0) || data.hasValue(1)) {
				size += com.feinno.serialization.protobuf.CodedOutputStream.computeInt32Size(1, data.getUserId());
			}
			if (data.getLocalName() != null) {
				size += com.feinno.serialization.protobuf.CodedOutputStream.computeStringSize(2, data.getLocalName());
			}
			tmpFieldSize = size + data.getUnknownFields().getSerializedSize();
			memoizedSerializedSize = tmpFieldSize;
		}
		return tmpFieldSize;
	}

	public boolean isInitialized() {
		return true;
	}
}
