/*
 * Converts an AddChatFriendV5RspArgs entity to and from protobuf wire format: field 1 is an int32
 * status code, field 2 is a string and field 3 is repeated nested AddChatFriendV5ChatRsp messages.
 * parseFrom loops over tags and, for each nested entry, hands a fresh entity to an
 * AddChatFriendV5ChatRspProtoBuilder. writeTo and getSerializedSize apply the same skip rules, so
 * the cached size and the written bytes cover the same fields. Unknown tags read in are kept and
 * written back last.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;

public class AddChatFriendV5RspArgsProtoBuilder extends ProtoBuilder<AddChatFriendV5RspArgs> {

	public AddChatFriendV5RspArgsProtoBuilder(AddChatFriendV5RspArgs data) {
		super(data);
	}

	@Override
	public void parseFrom(com.feinno.serialization.protobuf.CodedInputStream input) throws java.io.IOException {

		while (true) {
			int readTag = input.readTag();
			switch (readTag) {

			// Tag 8 is field 1 as a varint (1 << 3 | 0), tag 18 is field 2 length-delimited (2 <<
			// 3 | 2), and tag 26 is field 3 length-delimited (3 << 3 | 2). Each case first records
			// its field number on the entity with putSerializationFieldTag. A repeated scalar tag
			// overwrites the earlier value.
			case 8: {
				data.putSerializationFieldTag(1);
				data.setStatusCode(input.readInt32());
				continue;
			}

			case 18: {
				data.putSerializationFieldTag(2);
				data.setContactsVersion(input.readString());
				continue;
			}

			case 26: {
				data.putSerializationFieldTag(3);
				java.util.List<cn.com.prinofen.protobuf.user.AddChatFriendV5ChatRsp> mtag_chatFriends = data.getChatFriends();
				if (mtag_chatFriends == null) {
					mtag_chatFriends = new java.util.ArrayList<cn.com.prinofen.protobuf.user.AddChatFriendV5ChatRsp>();
					data.setChatFriends(mtag_chatFriends);
				}
				// Each tag 26 yields a new entity filled by its own builder through readMessage,
				// then appended. Two such tags give two list entries.
				final cn.com.prinofen.protobuf.user.AddChatFriendV5ChatRsp mtag_elementItem = new cn.com.prinofen.protobuf.user.AddChatFriendV5ChatRsp();
				input.readMessage(new cn.com.prinofen.protobuf.user.AddChatFriendV5ChatRspProtoBuilder(mtag_elementItem));
				mtag_chatFriends.add(mtag_elementItem);
				continue;
			}

			case 0: {
				return;
			}

			// Unrecognised tags are stored as unknown fields, and the loop continues after the
			// switch.
			default: {
				data.getUnknownFields().parseUnknownField(readTag, input);
			}

			}
		}

	}

	/**
	 * Stays -1 until getSerializedSize first runs, then holds the total, which later calls return
	 * unchanged.
	 */
	private int memoizedSerializedSize = -1;

	public void writeTo(final com.feinno.serialization.protobuf.CodedOutputStream output) throws java.io.IOException {

		if (!isInitialized()) {
			throw new java.lang.RuntimeException("required field is null,so stop write.");
		}
		// Called for its side effect of filling memoizedSerializedSize; the return value is
		// ignored.
		getSerializedSize();
		// Zero, the int default, is written only when data.hasValue(1) is true. Any nonzero status
		// is always written.
		if ((data.getStatusCode() != 0) || data.hasValue(1)) {
			output.writeInt32(1, data.getStatusCode());
		}
		// A null string is omitted entirely, while an empty string is still written.
		if (data.getContactsVersion() != null) {
			output.writeString(2, data.getContactsVersion());
		}
		if (data.getChatFriends() != null) {
			for (cn.com.prinofen.protobuf.user.AddChatFriendV5ChatRsp iterObject : data.getChatFriends()) {
				// Null list entries are skipped; each non-null one is written through a new
				// builder for that entry.
				if (iterObject != null) {
					output.writeMessage(3, new cn.com.prinofen.protobuf.user.AddChatFriendV5ChatRspProtoBuilder(iterObject));
				}
			}

		}
		data.getUnknownFields().writeUnknownField(output);

	}

	public int getSerializedSize() {
		int tmpFieldSize = memoizedSerializedSize;
		if (tmpFieldSize == -1) {
			int size = 0;
			if ((data.getStatusCode() != 0) || data.hasValue(1)) {
				size += com.feinno.serialization.protobuf.CodedOutputStream.computeInt32Size(1, data.getStatusCode());
			}
			if (data.getContactsVersion() != null) {
				size += com.feinno.serialization.protobuf.CodedOutputStream.computeStringSize(2, data.getContactsVersion());
			}
			if (data.getChatFriends() != null) {
				for (cn.com.prinofen.protobuf.user.AddChatFriendV5ChatRsp iterObjectItem : data.getChatFriends()) {
					if (iterObjectItem != null) {
						// A new child builder is made per entry, so each entry's size is computed
						// by its own builder's cache rather than reused across calls.
						size += com.feinno.serialization.protobuf.CodedOutputStream.computeMessageSize(3, new cn.com.prinofen.protobuf.user.AddChatFriendV5ChatRspProtoBuilder(
								iterObjectItem));
					}
				}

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
