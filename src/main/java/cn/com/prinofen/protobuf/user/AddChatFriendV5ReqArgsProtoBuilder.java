/*
 * Encodes and decodes an AddChatFriendV5ReqArgs entity whose only wire field is a repeated string,
 * field number 1, held in its chatFriendUris list. parseFrom reads tags until a 0 tag and appends
 * each string to that list. It keeps every other tag in the entity's unknown fields.
 * getSerializedSize computes the encoded size once and caches it in memoizedSerializedSize.
 * writeTo fills that cache first, then writes the strings and the unknown fields.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;

public class AddChatFriendV5ReqArgsProtoBuilder extends ProtoBuilder<AddChatFriendV5ReqArgs> {

	public AddChatFriendV5ReqArgsProtoBuilder(AddChatFriendV5ReqArgs data) {
		super(data);
	}

	@Override
	public void parseFrom(com.feinno.serialization.protobuf.CodedInputStream input) throws java.io.IOException {

		while (true) {
			int readTag = input.readTag();
			switch (readTag) {

			// Tag 10 is field 1 with wire type 2 (1 << 3 | 2). Each such tag carries one element,
			// so three tags append three strings in stream order, after any the list already held.
			// The list is created only if the entity has none.
			case 10: {
				data.putSerializationFieldTag(1);
				java.util.List<java.lang.String> mtag_chatFriendUris = data.getChatFriendUris();
				if (mtag_chatFriendUris == null) {
					mtag_chatFriendUris = new java.util.ArrayList<java.lang.String>();
					data.setChatFriendUris(mtag_chatFriendUris);
				}
				final java.lang.String mtag_elementItem = input.readString();
				// A null from readString is not added, so the list holds only non-null strings.
				if (mtag_elementItem != null) {
					mtag_chatFriendUris.add(mtag_elementItem);
				}
				continue;
			}

			case 0: {
				return;
			}

			default: {
				// Any other nonzero tag goes to the unknown fields, which writeTo re-emits after
				// the known fields. Control then falls out of the switch and the loop reads the
				// next tag.
				data.getUnknownFields().parseUnknownField(readTag, input);
			}

			}
		}

	}

	/**
	 * A value of -1 means not yet computed. Once set, getSerializedSize returns it without
	 * rereading data.
	 */
	private int memoizedSerializedSize = -1;

	public void writeTo(final com.feinno.serialization.protobuf.CodedOutputStream output) throws java.io.IOException {

		if (!isInitialized()) {
			throw new java.lang.RuntimeException("required field is null,so stop write.");
		}
		// The returned size is unused here; the call fills memoizedSerializedSize before any field
		// is written.
		getSerializedSize();
		if (data.getChatFriendUris() != null) {
			for (java.lang.String iterObject : data.getChatFriendUris()) {
				// Null elements are skipped, matching getSerializedSize, which also leaves them
				// out of the size.
				if (iterObject != null) {
					output.writeString(1, iterObject);
				}
			}

		}
		data.getUnknownFields().writeUnknownField(output);

	}

	public int getSerializedSize() {
		int tmpFieldSize = memoizedSerializedSize;
		if (tmpFieldSize == -1) {
			int size = 0;
			if (data.getChatFriendUris() != null) {
				for (java.lang.String iterObjectItem : data.getChatFriendUris()) {
					if (iterObjectItem != null) {
						size += com.feinno.serialization.protobuf.CodedOutputStream.computeStringSize(1, iterObjectItem);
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
