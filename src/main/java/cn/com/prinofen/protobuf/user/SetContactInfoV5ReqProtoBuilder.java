/*
 * Encodes and decodes one SetContactInfoV5Req field by field. parseFrom reads tags until readTag
 * yields 0, routes each known tag to its setter and records the field number with
 * putSerializationFieldTag. writeTo and getSerializedSize apply the same presence tests in the
 * same field order, so the cached size matches the bytes written.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class SetContactInfoV5ReqProtoBuilder extends ProtoBuilder<SetContactInfoV5Req> {

	/**
	 * Filled by the first getSerializedSize call and never cleared afterwards.
	 */
	private int memoizedSerializedSize = -1;

	public SetContactInfoV5ReqProtoBuilder(SetContactInfoV5Req data) {
		super(data);
	}

	@Override
	public void parseFrom(CodedInputStream input) throws IOException {
		while (true) {
			int tag = input.readTag();
			switch (tag) {
				case 0:
					return;
				// Tags follow protobuf's (field << 3) | wire type. Tag 8 is field 1 as a varint,
				// 18 is field 2 length-delimited, and the tags continue that way up to 50 for
				// field 6. A repeated tag overwrites the earlier value.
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
				// Unrecognised tags go to the unknown fields and are written back after the known
				// fields.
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
		this.getSerializedSize();
		// An int32 is written when it is nonzero or when hasValue reports the field. With the -1
		// default, a fresh entity writes -1 for field 1, while an explicit 0 is written only if
		// hasValue(1) is true.
		if (data.getUserId() != 0 || data.hasValue(1))
			output.writeInt32(1, data.getUserId());

		// Strings are tested only for null, so an empty string is still written.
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

		data.getUnknownFields().writeUnknownField(output);
	}

	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size == -1) {
			size = 0;
			// Uses the same test as writeTo, which keeps the cached size equal to the bytes
			// written.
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

			size += data.getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
		}
		return size;
	}

	/**
	 * Always returns true, so the check at the start of writeTo never throws.
	 */
	public boolean isInitialized() {
		return true;
	}

}
