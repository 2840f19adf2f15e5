/*
 * Reads and writes a BNDGJoinGroupReqArgs as protobuf wire data with eight string fields numbered
 * 1 to 8. parseFrom loops over tags from the input stream and routes each known tag to the
 * matching setter. writeTo emits each non-null field in field-number order, followed by any
 * unknown fields kept from parsing. getSerializedSize uses the same null checks as writeTo and
 * caches its total in memoizedSerializedSize, so the two methods must stay in step.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class BNDGJoinGroupReqArgsProtoBuilder extends
		ProtoBuilder<BNDGJoinGroupReqArgs> {
	public BNDGJoinGroupReqArgsProtoBuilder(BNDGJoinGroupReqArgs data) {
		super(data);
	}

	/**
	 * -1 means the size has not been computed yet. After the first getSerializedSize call, the
	 * cached value is returned without reading the entity again, so later changes to its fields do
	 * not alter it.
	 */
	private int memoizedSerializedSize = -1;

	@Override
	public void parseFrom(CodedInputStream in) throws IOException {
		int tag = 0;
		while (true) {
			// Each tag packs the field number and wire type as number << 3 | type; for example, 10
			// is field 1 with type 2 (length-delimited), and 66 is field 8 with type 2.
			tag = in.readTag();
			switch (tag) {
			// A zero tag ends parsing and returns.
			case 0: {
				return;
			}
			case 10: {
				// The field number is recorded on the entity before the value is set, and continue
				// goes straight to the next tag.
				data.putSerializationFieldTag(1);
				data.setGroupUri(in.readString());
				continue;
			}
			case 18: {
				data.putSerializationFieldTag(2);
				data.setGroupName(in.readString());
				continue;
			}
			case 26: {
				data.putSerializationFieldTag(3);
				data.setGroupMemberUri(in.readString());
				continue;
			}
			case 34: {
				data.putSerializationFieldTag(4);
				data.setGroupMemberId(in.readString());
				continue;
			}
			case 42: {
				data.putSerializationFieldTag(5);
				data.setGroupMemberNickname(in.readString());
				continue;
			}
			case 50: {
				data.putSerializationFieldTag(6);
				data.setGroupMemberMajorVersion(in.readString());
				continue;
			}
			case 58: {
				data.putSerializationFieldTag(7);
				data.setGroupProtraitCrc(in.readString());
				continue;
			}
			case 66: {
				data.putSerializationFieldTag(8);
				data.setGroupPresence(in.readString());
				continue;
			}
			// Tags for any other field go to the entity's unknown-field store so they can be
			// written back out; break only leaves the switch, so the loop reads the next tag.
			default: {
				data.getUnknownFields().parseUnknownField(tag, in);
				break;
			}
			}
		}
	}

	@Override
	public void writeTo(CodedOutputStream out) throws IOException {
		// isInitialized below returns true, so this check passes for this builder as written.
		if (this.isInitialized() == false) {
			throw new RuntimeException("required field is null,so stop write.");
		}
		// Fills the size cache before writing; the returned value is not used here.
		this.getSerializedSize();
		if (data.getGroupUri() != null)
			out.writeString(1, data.getGroupUri());

		if (data.getGroupName() != null)
			out.writeString(2, data.getGroupName());

		if (data.getGroupMemberUri() != null)
			out.writeString(3, data.getGroupMemberUri());

		if (data.getGroupMemberId() != null)
			out.writeString(4, data.getGroupMemberId());

		if (data.getGroupMemberNickname() != null)
			out.writeString(5, data.getGroupMemberNickname());

		if (data.getGroupMemberMajorVersion() != null)
			out.writeString(6, data.getGroupMemberMajorVersion());

		if (data.getGroupProtraitCrc() != null)
			out.writeString(7, data.getGroupProtraitCrc());

		if (data.getGroupPresence() != null)
			out.writeString(8, data.getGroupPresence());

		// Unknown fields go last, after all known fields.
		data.getUnknownFields().writeUnknownField(out);
	}

	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		// Adds one computeStringSize term per non-null field, using the same numbers and null
		// checks as writeTo, then adds the unknown fields' size.
		if (size == -1) {
			size = 0;
			if (data.getGroupUri() != null)
				size += CodedOutputStream
						.computeStringSize(1, data.getGroupUri());


			if (data.getGroupName() != null)
				size += CodedOutputStream.computeStringSize(2,
						data.getGroupName());


			if (data.getGroupMemberUri() != null)
				size += CodedOutputStream.computeStringSize(3,
						data.getGroupMemberUri());


			if (data.getGroupMemberId() != null)
				size += CodedOutputStream.computeStringSize(4,
						data.getGroupMemberId());


			if (data.getGroupMemberNickname() != null)
				size += CodedOutputStream.computeStringSize(5,
						data.getGroupMemberNickname());


			if (data.getGroupMemberMajorVersion() != null)
				size += CodedOutputStream.computeStringSize(6,
						data.getGroupMemberMajorVersion());


			if (data.getGroupProtraitCrc() != null)
				size += CodedOutputStream.computeStringSize(7,
						data.getGroupProtraitCrc());


			if (data.getGroupPresence() != null)
				size += CodedOutputStream.computeStringSize(8,
						data.getGroupPresence());


			size += data.getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
		}
		return size;
	}

	/**
	 * No field is checked, so every entity counts as ready to write.
	 */
	public boolean isInitialized() {

		return true;
	}
}
