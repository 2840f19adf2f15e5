/*
 * Encodes and decodes DGInviteJoinGroupReqArgs in protobuf wire format. parseFrom reads tags until
 * it gets 0, stores groupUri and hands each embedded user to
 * DGInviteJoinGroupRequestUserProtoBuilder. Tags it does not recognise go into the entity's
 * unknown fields, and writeTo emits them after the known fields. getSerializedSize caches its
 * total in memoizedSerializedSize, so the entity should stay unchanged once a builder has computed
 * its size.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DGInviteJoinGroupReqArgsProtoBuilder extends
		ProtoBuilder<DGInviteJoinGroupReqArgs> {

	/**
	 * The value -1 marks the size as not yet computed, since any real size is zero or more.
	 */
	private int memoizedSerializedSize = -1;

	public DGInviteJoinGroupReqArgsProtoBuilder(
			DGInviteJoinGroupReqArgs dGetGroupPropertyRspArgs) {
		super(dGetGroupPropertyRspArgs);
	}

	@Override
	public void parseFrom(CodedInputStream input) throws IOException {
		while (true) {
			int tag = input.readTag();
			switch (tag) {
			case 0:
				return;
			// Tag 10 is (1 << 3) | 2: field 1 with the length-delimited wire type.
			case 10: // string groupUri = 1;
				data.putSerializationFieldTag(1);
				this.data.setGroupUri(input.readString());
				break;
			case 18: // List<DGInviteJoinGroupRequestUser> groupUsers = 2;
				{
					data.putSerializationFieldTag(2);
					List<DGInviteJoinGroupRequestUser> groupUsers = data
							.getGroupUsers();
					// The list is created on the first tag 18 and reused afterwards. Three such
					// tags therefore give three users, in stream order, and they are appended to
					// any list already set.
					if (groupUsers == null) {
						groupUsers = new ArrayList<DGInviteJoinGroupRequestUser>();
						data.setGroupUsers(groupUsers);
					}
					DGInviteJoinGroupRequestUser message = new DGInviteJoinGroupRequestUser();
					input.readMessage(new DGInviteJoinGroupRequestUserProtoBuilder(
							message));

					groupUsers.add(message);
				}
				break;
			default:
				// The field is kept rather than dropped, so re-encoding this entity preserves data
				// this class does not model.
				data.getUnknownFields().parseUnknownField(tag, input);
			}
		}
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		if (!isInitialized()) {
			throw new RuntimeException(
					"required field is null,so stop write.");
		}

		// The result is discarded; this call only fills memoizedSerializedSize before any bytes
		// are written.
		getSerializedSize();

		if (data.getGroupUri() != null) {
			output.writeString(1, data.getGroupUri());
		}

		if (data.getGroupUsers() != null) {
			// Null elements are skipped here and in getSerializedSize alike, so the computed size
			// matches the bytes written. An empty list writes nothing.
			for (DGInviteJoinGroupRequestUser item : data.getGroupUsers()) {
				if (item != null) {
					output.writeMessage(2, new DGInviteJoinGroupRequestUserProtoBuilder(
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

		if (data.getGroupUri() != null) {
			size += CodedOutputStream.computeStringSize(1, data.getGroupUri());
		}
		
		if (data.getGroupUsers() != null) {
			for (DGInviteJoinGroupRequestUser dgInviteJoinGroupRequestUser : data.getGroupUsers()) {
				if (dgInviteJoinGroupRequestUser != null) {
					// Each user costs a tag byte, a length prefix and the nested size. A new
					// nested builder is made for every element, so nested sizes are recomputed on
					// each call.
					size += CodedOutputStream.computeMessageSize(2, new DGInviteJoinGroupRequestUserProtoBuilder(dgInviteJoinGroupRequestUser));
				}
			}
		}
		
		// Unknown fields are included because writeTo emits them too.
		size += this.data.getUnknownFields().getSerializedSize();

		memoizedSerializedSize = size;
		return size;
	}

	/**
	 * There are no required fields, so this returns true and the writeTo guard does not throw for
	 * this class.
	 */
	public boolean isInitialized() {
		return true;
	}

}
