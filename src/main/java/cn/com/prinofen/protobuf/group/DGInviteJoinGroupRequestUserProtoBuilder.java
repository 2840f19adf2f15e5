/*
 * Encodes and decodes one invited user, an int32 userId and a string nickname, as the embedded
 * message inside an invite request. DGInviteJoinGroupReqArgsProtoBuilder drives parseFrom through
 * readMessage. writeTo and getSerializedSize apply the same presence tests, which keeps the length
 * prefix consistent with the bytes written.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class DGInviteJoinGroupRequestUserProtoBuilder extends
		ProtoBuilder<DGInviteJoinGroupRequestUser> {

	private int memoizedSerializedSize = -1;

	public DGInviteJoinGroupRequestUserProtoBuilder(
			DGInviteJoinGroupRequestUser dGetGroupPropertyRspArgsData) {
		super(dGetGroupPropertyRspArgsData);
	}

	@Override
	public void parseFrom(CodedInputStream input) throws IOException {
		while (true) {
			int tag = input.readTag();
			switch (tag) {
			case 0:
				return;
			// Tag 8 is (1 << 3) | 0: field 1 with the varint wire type.
			case 8: // int32 userId = 1;
				data.putSerializationFieldTag(1);
				this.data.setUserId(input.readInt32());
				break;
			// Tag 18 is (2 << 3) | 2: field 2 with the length-delimited wire type.
			case 18: // string nickname = 2;
				data.putSerializationFieldTag(2);
				this.data.setNickname(input.readString());
				break;
			default:
				data.getUnknownFields().parseUnknownField(tag, input);
			}
		}
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		if (!isInitialized()) {
			throw new RuntimeException("required field is null,so stop write.");
		}

		getSerializedSize();

		// A userId of 0 is written only when hasValue(1) reports the field. That is the field
		// number recorded by putSerializationFieldTag(1) when parsing; otherwise zero is treated
		// as absent.
		if (data.getUserId() != 0 || data.hasValue(1)) {
			output.writeInt32(1, data.getUserId());
		}

		if (data.getNickname() != null) {
			output.writeString(2, data.getNickname());
		}

		this.data.getUnknownFields().writeUnknownField(output);
	}

	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		size = 0;

		if (data.getUserId() != 0 || data.hasValue(1)) {
			// Example: userId 5 adds one tag byte plus one varint byte, 2 bytes in all.
			size += CodedOutputStream.computeInt32Size(1, data.getUserId());
		}

		if (data.getNickname() != null) {
			size += CodedOutputStream.computeStringSize(2, data.getNickname());
		}

		size += this.data.getUnknownFields().getSerializedSize();
		// The cache is set once and not cleared here, so a later change to data is not reflected
		// in this builder's size.
		memoizedSerializedSize = size;
		return size;
	}

	public boolean isInitialized() {
		return true;
	}

}
