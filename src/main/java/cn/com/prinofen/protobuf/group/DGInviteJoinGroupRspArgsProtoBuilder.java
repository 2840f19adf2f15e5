/*
 * Encodes and decodes DGInviteJoinGroupRspArgs in protobuf wire format. parseFrom reads tags until
 * it gets 0: it fills statusCode and groupUri, and decodes each embedded per-user result through
 * DGInviteJoinGroupResponseUserProtoBuilder. Unknown tags are kept in the entity and written back
 * after the known fields. getSerializedSize memoizes its total, and writeTo calls it first, so the
 * entity must not change between the two.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DGInviteJoinGroupRspArgsProtoBuilder extends
		ProtoBuilder<DGInviteJoinGroupRspArgs> {

	/**
	 * The value -1 means no size has been computed yet.
	 */
	private int memoizedSerializedSize = -1;

	public DGInviteJoinGroupRspArgsProtoBuilder(
			DGInviteJoinGroupRspArgs dGetGroupPropertyRspArgs) {
		super(dGetGroupPropertyRspArgs);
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
			case 18: // String groupUri = 2;
				data.putSerializationFieldTag(2);
				this.data.setGroupUri(input.readString());
				break;
			case 26: // List<DGInviteJoinGroupResponseUser> groupUsers = 3;
			{
				data.putSerializationFieldTag(3);
				List<DGInviteJoinGroupResponseUser> groupUsers = data
						.getGroupUsers();
				// The list is created lazily on the first tag 26 and then reused. Each occurrence
				// appends one result, and any list already on the entity is extended rather than
				// replaced.
				if (groupUsers == null) {
					groupUsers = new ArrayList<DGInviteJoinGroupResponseUser>();
					data.setGroupUsers(groupUsers);
				}
				DGInviteJoinGroupResponseUser message = new DGInviteJoinGroupResponseUser();
				input.readMessage(new DGInviteJoinGroupResponseUserProtoBuilder(
						message));

				groupUsers.add(message);
			}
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

		// The returned value is unused; the call fills the memoized size before writing.
		getSerializedSize();

		// A zero statusCode is written only if hasValue(1) is true, matching the test in
		// getSerializedSize.
		if (data.getStatusCode() != 0 || data.hasValue(1)) {
			output.writeInt32(1, data.getStatusCode());
		}

		if (data.getGroupUri() != null) {
			output.writeString(2, data.getGroupUri());
		}

		// Null entries are skipped, and getSerializedSize skips them in the same way, so size and
		// output agree.
		if (data.getGroupUsers() != null) {
			for (DGInviteJoinGroupResponseUser item : data.getGroupUsers()) {
				if (item != null) {
					output.writeMessage(3, new DGInviteJoinGroupResponseUserProtoBuilder(
							item));
				}
			}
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

		// Example: statusCode 409 needs one tag byte plus two varint bytes, 3 bytes in all.
		if (data.getStatusCode() != 0 || data.hasValue(1)) {
			size += CodedOutputStream
					.computeInt32Size(1, data.getStatusCode());
		}

		if (data.getGroupUri() != null) {
			size += CodedOutputStream.computeStringSize(2, data.getGroupUri());
		}
		
		if (data.getGroupUsers() != null) {
			for (DGInviteJoinGroupResponseUser dgInviteJoinGroupResponseUser : data.getGroupUsers()) {
				if (dgInviteJoinGroupResponseUser != null) {
					// A new nested builder is made for every element, so per-user sizes are
					// recomputed on each call rather than cached.
					size += CodedOutputStream.computeMessageSize(3, new DGInviteJoinGroupResponseUserProtoBuilder(dgInviteJoinGroupResponseUser));
				}
			}
		}
		
		// Unknown fields are counted because writeTo re-emits them.
		size += this.data.getUnknownFields().getSerializedSize();

		memoizedSerializedSize = size;
		return size;
	}

	/**
	 * This returns true, so the writeTo guard does not throw for this class.
	 */
	public boolean isInitialized() {
		return true;
	}

}
