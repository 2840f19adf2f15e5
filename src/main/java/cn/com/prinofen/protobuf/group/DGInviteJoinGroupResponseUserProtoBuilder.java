/*
 * Encodes and decodes one per-user invite result, an int32 statusCode and an int32 userId, as the
 * embedded message repeated inside DGInviteJoinGroupRspArgs. DGInviteJoinGroupRspArgsProtoBuilder
 * calls parseFrom through readMessage. The size and write paths share the same zero-or-present
 * tests, so the length prefix stays consistent.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class DGInviteJoinGroupResponseUserProtoBuilder extends
		ProtoBuilder<DGInviteJoinGroupResponseUser> {

	private int memoizedSerializedSize = -1;

	public DGInviteJoinGroupResponseUserProtoBuilder(
			DGInviteJoinGroupResponseUser inviteJoinGroupResponseUser) {
		super(inviteJoinGroupResponseUser);
	}

	@Override
	public void parseFrom(CodedInputStream input) throws IOException {
		while (true) {
			int tag = input.readTag();
			switch (tag) {
			case 0:
				return;
			case 8: // int32 statusCode = 1;
				data.putSerializationFieldTag(1);
				this.data.setStatusCode(input.readInt32());
				break;
			// Tag 16 is (2 << 3) | 0: field 2 with the varint wire type.
			case 16: // int32 userId = 2;
				data.putSerializationFieldTag(2);
				this.data.setUserId(input.readInt32());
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

		// A statusCode of 0 is sent only when hasValue(1) is true, so a default zero is omitted
		// while an explicitly parsed zero is kept.
		if (data.getStatusCode() != 0 || data.hasValue(1)) {
			output.writeInt32(1, data.getStatusCode());
		}

		if (data.getUserId() != 0 || data.hasValue(2)) {
			output.writeInt32(2, data.getUserId());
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

		// Example: statusCode 404 needs two varint bytes plus one tag byte, 3 bytes in all.
		if (data.getStatusCode() != 0 || data.hasValue(1)) {
			size += CodedOutputStream
					.computeInt32Size(1, data.getStatusCode());
		}

		if (data.getUserId() != 0 || data.hasValue(2)) {
			size += CodedOutputStream.computeInt32Size(2, data.getUserId());
		}

		size += this.data.getUnknownFields().getSerializedSize();
		// The size is cached on first use; this builder should not be reused after the entity
		// changes.
		memoizedSerializedSize = size;
		return size;
	}

	public boolean isInitialized() {
		return true;
	}

}
