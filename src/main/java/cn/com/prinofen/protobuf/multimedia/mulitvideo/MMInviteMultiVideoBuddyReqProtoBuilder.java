/*
 * Serializes an MMInviteMultiVideoBuddyReq with three known fields: session id (field 1, string),
 * contact uri (field 2, int64) and group (field 3, string). parseFrom dispatches on the wire tag
 * and sends anything else to unknown fields. writeTo emits the present fields in field order, then
 * the unknown fields. getSerializedSize applies the same presence tests, so its cached total
 * matches what writeTo writes.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class MMInviteMultiVideoBuddyReqProtoBuilder extends
		ProtoBuilder<MMInviteMultiVideoBuddyReq> {

	public MMInviteMultiVideoBuddyReqProtoBuilder(MMInviteMultiVideoBuddyReq data) {
		super(data);
	}

	public void parseFrom(CodedInputStream input) throws IOException {
		boolean done = false;
		while (!done) {
			int tag = input.readTag();
			switch (tag) {
			case 0:
				done = true;
				break;
			// Tags follow field << 3 | wire type: 10 is field 1 length-delimited, 16 is field 2
			// varint, and 26 is field 3 length-delimited.
			case 10:
				data.putSerializationFieldTag(1);
				data.setSessionId(input.readString());
				break;
			case 16:
				data.putSerializationFieldTag(2);
				long contactUri = input.readInt64();
				data.setContactUri(contactUri);
				break;
			case 26:
				data.putSerializationFieldTag(3);
				data.setGroup(input.readString());
				break;
			default:
				data.getUnknownFields().parseUnknownField(tag, input);
				break;
			}
		}
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		if (!isInitialized()) {
			throw new RuntimeException(
					"required field is null,so stop write.");
		}
		getSerializedSize();

		if (data.getSessionId() != null) {
			output.writeString(1, data.getSessionId());
		}


		// Zero counts as absent unless hasValue(2) is true; the string fields count as absent only
		// when null.
		if (data.getContactUri() != 0 ||
				data.hasValue(2)) {
			output.writeInt64(2, data.getContactUri());
		}


		if (data.getGroup() != null) {
			output.writeString(3, data.getGroup());
		}

		data.getUnknownFields().writeUnknownField(output);
	}

	/**
	 * -1 means not yet computed; after the first call the cached size is returned even if fields
	 * change.
	 */
	private int memoizedSerializedSize = -1;

	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}
		size = 0;

		if (data.getSessionId() != null) {
			size += CodedOutputStream.computeStringSize(1,
					data.getSessionId());
		}


		if (data.getContactUri() != 0 ||
				data.hasValue(2)) {
			size += CodedOutputStream.computeInt64Size(2,
					data.getContactUri());
		}


		if (data.getGroup() != null) {
			size += CodedOutputStream.computeStringSize(3,
					data.getGroup());
		}

		memoizedSerializedSize = size += data.getUnknownFields()
				.getSerializedSize();
		return size;
	}

	public boolean isInitialized() {
		return true;
	}

}
