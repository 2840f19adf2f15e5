/*
 * Reads and writes an AddToBlacklistV5BlackedRsp entity in protobuf wire format with five fields.
 * Three are strings (uri 1, localName 2, sipUri 4) and two are int32 values (userId 3, statusCode
 * 5). parseFrom maps each tag to its setter and records the field number until a 0 tag.
 * getSerializedSize sums the same fields writeTo emits and caches the total, which writeTo fills
 * before writing. Unknown tags survive a read-then-write round trip.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;

public class AddToBlacklistV5BlackedRspProtoBuilder extends ProtoBuilder<AddToBlacklistV5BlackedRsp> {

	public AddToBlacklistV5BlackedRspProtoBuilder(AddToBlacklistV5BlackedRsp data) {
		super(data);
	}

	@Override
	public void parseFrom(com.feinno.serialization.protobuf.CodedInputStream input) throws java.io.IOException {

		while (true) {
			int readTag = input.readTag();
			switch (readTag) {

			// String fields use wire type 2, giving tags 10 (1 << 3 | 2), 18 and 34. Int fields
			// use wire type 0, giving tags 24 (3 << 3) and 40 (5 << 3).
			case 10: {
				data.putSerializationFieldTag(1);
				data.setUri(input.readString());
				continue;
			}

			case 18: {
				data.putSerializationFieldTag(2);
				data.setLocalName(input.readString());
				continue;
			}

			case 24: {
				data.putSerializationFieldTag(3);
				data.setUserId(input.readInt32());
				continue;
			}

			case 34: {
				data.putSerializationFieldTag(4);
				data.setSipUri(input.readString());
				continue;
			}

			case 40: {
				data.putSerializationFieldTag(5);
				data.setStatusCode(input.readInt32());
				continue;
			}

			case 0: {
				return;
			}

			// Any tag not listed above is kept as an unknown field; a later duplicate of a known
			// field replaces the earlier value.
			default: {
				data.getUnknownFields().parseUnknownField(readTag, input);
			}

			}
		}

	}

	/**
	 * The value -1 means uncomputed. After the first getSerializedSize call this holds the cached
	 * total.
	 */
	private int memoizedSerializedSize = -1;

	public void writeTo(final com.feinno.serialization.protobuf.CodedOutputStream output) throws java.io.IOException {

		if (!isInitialized()) {
			throw new java.lang.RuntimeException("required field is null,so stop write.");
		}
		// This fills the size cache before writing; the returned value is not used.
		getSerializedSize();
		if (data.getUri() != null) {
			output.writeString(1, data.getUri());
		}
		if (data.getLocalName() != null) {
			output.writeString(2, data.getLocalName());
		}
		// Each int field follows the same rule: nonzero values are always written, and 0 is
		// written only when hasValue reports that field number.
		if ((data.getUserId() != 0) || data.hasValue(3)) {
			output.writeInt32(3, data.getUserId());
		}
		if (data.getSipUri() != null) {
			output.writeString(4, data.getSipUri());
		}
		if ((data.getStatusCode() != 0) || data.hasValue(5)) {
			output.writeInt32(5, data.getStatusCode());
		}
		data.getUnknownFields().writeUnknownField(output);

	}

	public int getSerializedSize() {
		int tmpFieldSize = memoizedSerializedSize;
		if (tmpFieldSize == -1) {
			int size = 0;
			// Each null string is left out of both the size and the output. For example, with only
			// uri and statusCode set, the size covers just fields 1 and 5 plus the unknown fields.
			if (data.getUri() != null) {
				size += com.feinno.serialization.protobuf.CodedOutputStream.computeStringSize(1, data.getUri());
			}
			if (data.getLocalName() != null) {
				size += com.feinno.serialization.protobuf.CodedOutputStream.computeStringSize(2, data.getLocalName());
			}
			if ((data.getUserId() != 0) || data.hasValue(3)) {
				size += com.feinno.serialization.protobuf.CodedOutputStream.computeInt32Size(3, data.getUserId());
			}
			if (data.getSipUri() != null) {
				size += com.feinno.serialization.protobuf.CodedOutputStream.computeStringSize(4, data.getSipUri());
			}
			if ((data.getStatusCode() != 0) || data.hasValue(5)) {
				size += com.feinno.serialization.protobuf.CodedOutputStream.computeInt32Size(5, data.getStatusCode());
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
