/*
 * Converts a BNAsynPGGetGroupInfoV5Group to and from protobuf wire format for its twenty fields.
 * parseFrom loops over tags, calls the matching setter and records the field number for each;
 * unknown tags go to the entity's unknown-field store. writeTo emits fields in ascending number
 * order and then the unknown fields. getSerializedSize sums the same fields under identical
 * conditions and caches the total, so any change to which fields are written must be made in both
 * methods together.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class BNAsynPGGetGroupInfoV5GroupProtoBuilder extends
		ProtoBuilder<BNAsynPGGetGroupInfoV5Group> {

	/**
	 * Cache for getSerializedSize, where -1 means not yet computed. Nothing in this class resets
	 * it, so the first computed size is reused for the builder's lifetime.
	 */
	private int memoizedSerializedSize = -1;

	public BNAsynPGGetGroupInfoV5GroupProtoBuilder(
			BNAsynPGGetGroupInfoV5Group data) {
		super(data);
	}

	@Override
	public void parseFrom(CodedInputStream stream) throws IOException {
		// Reads until a tag of 0. Any tag not matched below falls to the default case, including a
		// known field number sent with an unexpected wire type.
		while (true) {
			int tag = stream.readTag();
			switch (tag) {
			case 0:
				return;
			// Case keys are (field number << 3) | wire type. For example, 8 = (1 << 3) | 0 for a
			// varint int32, and 18 = (2 << 3) | 2 for a length-delimited string.
			case 8:
				data.putSerializationFieldTag(1);
				data.setStatusCode(stream.readInt32());
				break;
			case 18:
				data.putSerializationFieldTag(2);
				data.setAttributesVersion(stream.readString());
				break;
			case 26:
				data.putSerializationFieldTag(3);
				data.setUri(stream.readString());
				break;
			case 34:
				data.putSerializationFieldTag(4);
				data.setName(stream.readString());
				break;
			case 42:
				data.putSerializationFieldTag(5);
				data.setCategory(stream.readString());
				break;
			case 50:
				data.putSerializationFieldTag(6);
				data.setIntroduce(stream.readString());
				break;
			case 58:
				data.putSerializationFieldTag(7);
				data.setBulletin(stream.readString());
				break;
			case 66:
				data.putSerializationFieldTag(8);
				data.setPortraitCrc(stream.readString());
				break;
			case 74:
				data.putSerializationFieldTag(9);
				data.setSearchable(stream.readString());
				break;
			case 82:
				data.putSerializationFieldTag(10);
				data.setJoinApprovedType(stream.readString());
				break;
			// The int fields resume at 11: 88 = (11 << 3) | 0, and 96 is field 12.
			case 88:
				data.putSerializationFieldTag(11);
				data.setCurrentMemberCount(stream.readInt32());
				break;
			case 96:
				data.putSerializationFieldTag(12);
				data.setLimitMemberCount(stream.readInt32());
				break;
			case 106:
				data.putSerializationFieldTag(13);
				data.setSetGroupPortraitHds(stream.readString());
				break;
			case 114:
				data.putSerializationFieldTag(14);
				data.setGetGroupPortraitHds(stream.readString());
				break;
			case 122:
				data.putSerializationFieldTag(15);
				data.setCreateTime(stream.readString());
				break;
			// From field 16 the tag exceeds 127: 130 = (16 << 3) | 2 takes two varint bytes on the
			// wire. The switch still matches on the decoded value.
			case 130:
				data.putSerializationFieldTag(16);
				data.setDestroyTime(stream.readString());
				break;
			case 136:
				data.putSerializationFieldTag(17);
				data.setGroupRank(stream.readInt32());
				break;
			case 144:
				data.putSerializationFieldTag(18);
				data.setMaxRank(stream.readInt32());
				break;
			case 152:
				data.putSerializationFieldTag(19);
				data.setGroupType(stream.readInt32());
				break;
			case 160:
				data.putSerializationFieldTag(20);
				data.setEnableMemberInvited(stream.readInt32());
				break;
			// Unrecognised tags are kept in getUnknownFields, which writeTo appends after the
			// known fields.
			default:
				data.getUnknownFields().parseUnknownField(tag, stream);
				break;
			}
		}
	}

	@Override
	public void writeTo(CodedOutputStream stream) throws IOException {
		// isInitialized in this class returns true, so this check only matters if a subclass
		// overrides it.
		if (!this.isInitialized()) {
			throw new RuntimeException(
					"required field is null,so stop write.");
		}
		// The returned size is ignored; the call fills memoizedSerializedSize before any bytes are
		// written.
		getSerializedSize();
		// An int field is emitted when nonzero or when hasValue reports its number. For example,
		// statusCode 0 with hasValue(1) false writes nothing for field 1, while statusCode 0 with
		// hasValue(1) true writes field 1 as 0.
		if (data.getStatusCode() != 0 || data.hasValue(1)) {
			stream.writeInt32(1, data.getStatusCode());
		}
		// Each string is written whenever it is non-null, with no length or content check.
		if (data.getAttributesVersion() != null) {
			stream.writeString(2, data.getAttributesVersion());
		}
		if (data.getUri() != null) {
			stream.writeString(3, data.getUri());
		}
		if (data.getName() != null) {
			stream.writeString(4, data.getName());
		}
		if (data.getCategory() != null) {
			stream.writeString(5, data.getCategory());
		}
		if (data.getIntroduce() != null) {
			stream.writeString(6, data.getIntroduce());
		}
		if (data.getBulletin() != null) {
			stream.writeString(7, data.getBulletin());
		}
		if (data.getPortraitCrc() != null) {
			stream.writeString(8, data.getPortraitCrc());
		}
		if (data.getSearchable() != null) {
			stream.writeString(9, data.getSearchable());
		}
		if (data.getJoinApprovedType() != null) {
			stream.writeString(10, data.getJoinApprovedType());
		}
		if (data.getCurrentMemberCount() != 0
				|| data.hasValue(11)) {
			stream.writeInt32(11, data.getCurrentMemberCount());
		}
		if (data.getLimitMemberCount() != 0
				|| data.hasValue(12)) {
			stream.writeInt32(12, data.getLimitMemberCount());
		}
		if (data.getSetGroupPortraitHds() != null) {
			stream.writeString(13, data.getSetGroupPortraitHds());
		}
		if (data.getGetGroupPortraitHds() != null) {
			stream.writeString(14, data.getGetGroupPortraitHds());
		}
		if (data.getCreateTime() != null) {
			stream.writeString(15, data.getCreateTime());
		}
		if (data.getDestroyTime() != null) {
			stream.writeString(16, data.getDestroyTime());
		}
		if (data.getGroupRank() != 0
				|| data.hasValue(17)) {
			stream.writeInt32(17, data.getGroupRank());
		}
		if (data.getMaxRank() != 0
				|| data.hasValue(18)) {
			stream.writeInt32(18, data.getMaxRank());
		}
		if (data.getGroupType() != 0
				|| data.hasValue(19)) {
			stream.writeInt32(19, data.getGroupType());
		}
		if (data.getEnableMemberInvited() != 0
				|| data.hasValue(20)) {
			stream.writeInt32(20, data.getEnableMemberInvited());
		}
		// Unknown fields collected by parseFrom come after all known fields, following field 20.
		data.getUnknownFields().writeUnknownField(stream);
	}

	@Override
	public int getSerializedSize() {
		if (memoizedSerializedSize == -1) {
			// Sizes are summed in a long and cast to int when stored.
			long size = 0;
			// Each condition mirrors the one in writeTo for the same field. If they differ, the
			// cached size no longer matches the bytes emitted.
			if (data.getStatusCode() != 0 || data.hasValue(1)) {
				size += CodedOutputStream.computeInt32Size(1,
						data.getStatusCode());
			}
			if (data.getAttributesVersion() != null) {
				size += CodedOutputStream.computeStringSize(2,
						data.getAttributesVersion());
			}
			if (data.getUri() != null) {
				size += CodedOutputStream.computeStringSize(3, data.getUri());
			}
			if (data.getName() != null) {
				size += CodedOutputStream.computeStringSize(4, data.getName());
			}
			if (data.getCategory() != null) {
				size += CodedOutputStream.computeStringSize(5,
						data.getCategory());
			}
			if (data.getIntroduce() != null) {
				size += CodedOutputStream.computeStringSize(6,
						data.getIntroduce());
			}
			if (data.getBulletin() != null) {
				size += CodedOutputStream.computeStringSize(7,
						data.getBulletin());
			}
			if (data.getPortraitCrc() != null) {
				size += CodedOutputStream.computeStringSize(8,
						data.getPortraitCrc());
			}
			if (data.getSearchable() != null) {
				size += CodedOutputStream.computeStringSize(9,
						data.getSearchable());
			}
			if (data.getJoinApprovedType() != null) {
				size += CodedOutputStream.computeStringSize(10,
						data.getJoinApprovedType());
			}
			if (data.getCurrentMemberCount() != 0
					|| data.hasValue(11)) {
				size += CodedOutputStream.computeInt32Size(11,
						data.getCurrentMemberCount());
			}
			if (data.getLimitMemberCount() != 0
					|| data.hasValue(12)) {
				size += CodedOutputStream.computeInt32Size(12,
						data.getLimitMemberCount());
			}
			if (data.getSetGroupPortraitHds() != null) {
				size += CodedOutputStream.computeStringSize(13,
						data.getSetGroupPortraitHds());
			}
			if (data.getGetGroupPortraitHds() != null) {
				size += CodedOutputStream.computeStringSize(14,
						data.getGetGroupPortraitHds());
			}
			if (data.getCreateTime() != null) {
				size += CodedOutputStream.computeStringSize(15,
						data.getCreateTime());
			}
			if (data.getDestroyTime() != null) {
				size += CodedOutputStream.computeStringSize(16,
						data.getDestroyTime());
			}
			if (data.getGroupRank() != 0
					|| data.hasValue(17)) {
				size += CodedOutputStream.computeInt32Size(17,
						data.getGroupRank());
			}
			if (data.getMaxRank() != 0
					|| data.hasValue(18)) {
				size += CodedOutputStream.computeInt32Size(18,
						data.getMaxRank());
			}
			if (data.getGroupType() != 0
					|| data.hasValue(19)) {
				size += CodedOutputStream.computeInt32Size(19,
						data.getGroupType());
			}
			if (data.getEnableMemberInvited() != 0
					|| data.hasValue(20)) {
				size += CodedOutputStream.computeInt32Size(20,
						data.getEnableMemberInvited());
			}
			// Includes the unknown fields so the total covers everything writeTo emits.
			size += data.getUnknownFields().getSerializedSize();
			memoizedSerializedSize = (int) size;
		}
		return memoizedSerializedSize;
	}

	/**
	 * Returns true, so no field of this builder is treated as required.
	 */
	public boolean isInitialized() {
		return true;
	}
}
