/*
 * Encodes and decodes one SetContactInfoV5Rsp, following the same scheme as
 * SetContactInfoV5ReqProtoBuilder with an extra statusCode at field 7. parseFrom maps each known
 * tag to a setter and records the field number. writeTo and getSerializedSize use the same
 * per-field tests in field order, so the cached size agrees with the bytes written.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class SetContactInfoV5RspProtoBuilder extends ProtoBuilder<SetContactInfoV5Rsp> {

	/**
	 * Holds the size computed on the first getSerializedSize call; later edits to the entity do
	 * not update it.
	 */
	private int memoizedSerializedSize = -1;

	public SetContactInfoV5RspProtoBuilder(SetContactInfoV5Rsp data) {
		super(data);
	}

	@Override
	public void parseFrom(CodedInputStream input) throws IOException {
		while (true) {
			int tag = input.readTag();
			switch (tag) {
				case 0:
					return;
				// Tags follow protobuf's (field << 3) | wire type. The varint fields 1, 3 and 7
				// give tags 8, 24 and 56, and the string fields 2, 4, 5 and 6 give tags 18, 34, 42
				// and 50. A later tag for the same field overwrites the earlier value.
				case 8:
					data.putSerializationFieldTag(1);
					data.setUserId(input.readInt32());
					break;
				case 18:
					data.putSerializationFieldTag(2);
					data.setLocalName(input.readString());
					break;
				case 24:
					data.putSerializationFieldTag(3);
					data.setOnlineNotify(input.readInt32());
					break;
				case 34:
					data.putSerializationFieldTag(4);
					data.setFeikeReadVersion(input.readString());
					break;
				case 42:
					data.putSerializationFieldTag(5);
					data.setPermission(input.readString());
					break;
				case 50:
					data.putSerializationFieldTag(6);
					data.setBuddyLists(input.readString());
					break;
				case 56:
					data.putSerializationFieldTag(7);
					data.setStatusCode(input.readInt32());
					break;
				// Unknown tags are kept and written back after the known fields.
				default:
					data.getUnknownFields().parseUnknownField(tag, input);
					break;
			}
		}
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		if (!isInitialized())
			throw new RuntimeException("required field is null,so stop write.");
		// The result is discarded; the call only fills memoizedSerializedSize before any bytes are
		// written.
		this.getSerializedSize();
		if (data.getUserId() != 0 || data.hasValue(1))
			output.writeInt32(1, data.getUserId());

		if (data.getLocalName() != null)
			output.writeString(2, data.getLocalName());

		if (data.getOnlineNotify() != 0 || data.hasValue(3))
			output.writeInt32(3, data.getOnlineNotify());

		if (data.getFeikeReadVersion() != null)
			output.writeString(4, data.getFeikeReadVersion());

		if (data.getPermission() != null)
			output.writeString(5, data.getPermission());

		if (data.getBuddyLists() != null)
			output.writeString(6, data.getBuddyLists());

		// statusCode defaults to -1, so a response whose status was never set still writes -1
		// here. A value of 0 is written only when hasValue reports field 7.
		if (data.getStatusCode() != 0 || data.hasValue(7))
			output.writeInt32(7, data.getStatusCode());

		data.getUnknownFields().writeUnknownField(output);
	}

	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size == -1) {
			size = 0;
			if (data.getUserId() != 0 || data.hasValue(1))
				size += CodedOutputStream.computeInt32Size(1, data.getUserId());

			if (data.getLocalName() != null)
				size += CodedOutputStream.computeStringSize(2, data.getLocalName());

			if (data.getOnlineNotify() != 0 || data.hasValue(3))
				size += CodedOutputStream.computeInt32Size(3, data.getOnlineNotify());

			if (data.getFeikeReadVersion() != null)
				size += CodedOutputStream.computeStringSize(4, data.getFeikeReadVersion());

			if (data.getPermission() != null)
				size += CodedOutputStream.computeStringSize(5, data.getPermission());

			if (data.getBuddyLists() != null)
				size += CodedOutputStream.computeStringSize(6, data.getBuddyLists());

			// Must use the same test as writeTo, or the cached size would disagree with the bytes
			// written.
			if (data.getStatusCode() != 0 || data.hasValue(7))
				size += CodedOutputStream.computeInt32Size(7, data.getStatusCode());

			size += data.getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
		}
		return size;
	}

	/**
	 * Returns true, so writeTo never takes the exception path.
	 */
	public boolean isInitialized() {
		return true;
	}

}
