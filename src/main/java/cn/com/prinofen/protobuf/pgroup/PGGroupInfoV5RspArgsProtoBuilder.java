/*
 * Reads and writes a PGGroupInfoV5RspArgs entity in the protobuf wire format, with twenty fields
 * numbered 1 to 20: seven int32 fields and thirteen string fields. parseFrom fills the wrapped
 * entity from a loop that reads one tag at a time. getSerializedSize adds up the encoded size of
 * each present field once and caches the total. writeTo calls getSerializedSize first, then writes
 * the present fields in field-number order, followed by the entity's unknown fields. writeTo and
 * getSerializedSize use the same presence test for each field, so the cached size matches the
 * bytes written.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class PGGroupInfoV5RspArgsProtoBuilder extends ProtoBuilder<PGGroupInfoV5RspArgs> {
    /**
     * Cached total from getSerializedSize, where -1 means it has not been computed yet. Once set,
     * it is returned unchanged for the life of this builder, so the entity should not be altered
     * after the first size computation.
     */
    private int memoizedSerializedSize = -1;


    public PGGroupInfoV5RspArgsProtoBuilder(PGGroupInfoV5RspArgs entity) {
        super(entity);
    }

    /**
     * Each tag packs the field number and wire type as (number << 3) | type, so 0x08 is field 1 as
     * a varint and 0x12 is field 2 as length-delimited. Each known field records its number with
     * putSerializationFieldTag before its value is set. If a tag repeats, the later value
     * overwrites the earlier one.
     */
    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        int tag = 0;
        while (true) {
            tag = input.readTag();
            switch (tag) {
                // readTag yields 0 at the end of the input, which is the only way this loop ends
                // normally.
                case 0:
                    return;
                case 0x08://1 <statusCode> 
                    data.putSerializationFieldTag(1);
                    data.setStatusCode(input.readInt32());
                    break;
                case 0x12://2 <attributesVersion> 
                    data.putSerializationFieldTag(2);
                    data.setAttributesVersion(input.readString());
                    break;
                case 0x1A://3 <uri> 
                    data.putSerializationFieldTag(3);
                    data.setUri(input.readString());
                    break;
                case 0x22://4 <name> 
                    data.putSerializationFieldTag(4);
                    data.setName(input.readString());
                    break;
                case 0x2A://5 <category> 
                    data.putSerializationFieldTag(5);
                    data.setCategory(input.readString());
                    break;
                case 0x32://6 <introduce> 
                    data.putSerializationFieldTag(6);
                    data.setIntroduce(input.readString());
                    break;
                case 0x3A://7 <bulletin> 
                    data.putSerializationFieldTag(7);
                    data.setBulletin(input.readString());
                    break;
                case 0x42://8 <portraitCrc> 
                    data.putSerializationFieldTag(8);
                    data.setPortraitCrc(input.readString());
                    break;
                case 0x4A://9 <searchable> 
                    data.putSerializationFieldTag(9);
                    data.setSearchable(input.readString());
                    break;
                case 0x52://10 <joinApprovedType> 
                    data.putSerializationFieldTag(10);
                    data.setJoinApprovedType(input.readString());
                    break;
                case 0x58://11 <currentMemberCount> 
                    data.putSerializationFieldTag(11);
                    data.setCurrentMemberCount(input.readInt32());
                    break;
                case 0x60://12 <limitMemberCount> 
                    data.putSerializationFieldTag(12);
                    data.setLimitMemberCount(input.readInt32());
                    break;
                case 0x6A://13 <setGroupPortraitHds> 
                    data.putSerializationFieldTag(13);
                    data.setSetGroupPortraitHds(input.readString());
                    break;
                case 0x72://14 <getGroupPortraitHds> 
                    data.putSerializationFieldTag(14);
                    data.setGetGroupPortraitHds(input.readString());
                    break;
                case 0x7A://15 <createTime> 
                    data.putSerializationFieldTag(15);
                    data.setCreateTime(input.readString());
                    break;
                // Field 16 is the first whose tag, 16 << 3 | 2 = 130, needs two varint bytes on
                // the wire. readTag returns the decoded value, so the case still compares against
                // 0x82.
                case 0x82://16 <destroyTime> 
                    data.putSerializationFieldTag(16);
                    data.setDestroyTime(input.readString());
                    break;
                case 0x88://17 <groupRank> 
                    data.putSerializationFieldTag(17);
                    data.setGroupRank(input.readInt32());
                    break;
                case 0x90://18 <maxRank> 
                    data.putSerializationFieldTag(18);
                    data.setMaxRank(input.readInt32());
                    break;
                case 0x98://19 <groupType> 
                    data.putSerializationFieldTag(19);
                    data.setGroupType(input.readInt32());
                    break;
                case 0xA0://20 <enableMemberInvited> 
                    data.putSerializationFieldTag(20);
                    data.setEnableMemberInvited(input.readInt32());
                    break;
                // Any other tag goes to the entity's unknown-field set, and writeTo and
                // getSerializedSize append that set at the end. This includes a known number sent
                // with an unexpected wire type, such as field 1 arriving as 0x0A.
                default:
                    data.getUnknownFields().parseUnknownField(tag, input);
                    break;
            }
        }
    }

    /**
     * Fields are written in number order, not in the order the entity declares its members.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // isInitialized in this class returns true, so this branch does not throw as written.
        if (!isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }
        // Called for its side effect of filling memoizedSerializedSize before any bytes go out;
        // the returned value is not used here.
        getSerializedSize();
        // An int32 field is written when it is nonzero, or when it is zero and hasValue reports
        // its number. A zero without that mark is left out of the output entirely.
        if (data.getStatusCode() != 0 || data.hasValue(1)) {
            output.writeInt32(1, data.getStatusCode());
        }
        // String fields are written whenever they are non-null, so an empty string still produces
        // a tag and a zero length byte.
        if (data.getAttributesVersion() != null) {
            output.writeString(2, data.getAttributesVersion());
        }
        if (data.getUri() != null) {
            output.writeString(3, data.getUri());
        }
        if (data.getName() != null) {
            output.writeString(4, data.getName());
        }
        if (data.getCategory() != null) {
            output.writeString(5, data.getCategory());
        }
        if (data.getIntroduce() != null) {
            output.writeString(6, data.getIntroduce());
        }
        if (data.getBulletin() != null) {
            output.writeString(7, data.getBulletin());
        }
        if (data.getPortraitCrc() != null) {
            output.writeString(8, data.getPortraitCrc());
        }
        if (data.getSearchable() != null) {
            output.writeString(9, data.getSearchable());
        }
        if (data.getJoinApprovedType() != null) {
            output.writeString(10, data.getJoinApprovedType());
        }
        if (data.getCurrentMemberCount() != 0 || data.hasValue(11)) {
            output.writeInt32(11, data.getCurrentMemberCount());
        }
        if (data.getLimitMemberCount() != 0 || data.hasValue(12)) {
            output.writeInt32(12, data.getLimitMemberCount());
        }
        if (data.getSetGroupPortraitHds() != null) {
            output.writeString(13, data.getSetGroupPortraitHds());
        }
        if (data.getGetGroupPortraitHds() != null) {
            output.writeString(14, data.getGetGroupPortraitHds());
        }
        if (data.getCreateTime() != null) {
            output.writeString(15, data.getCreateTime());
        }
        if (data.getDestroyTime() != null) {
            output.writeString(16, data.getDestroyTime());
        }
        if (data.getGroupRank() != 0 || data.hasValue(17)) {
            output.writeInt32(17, data.getGroupRank());
        }
        if (data.getMaxRank() != 0 || data.hasValue(18)) {
            output.writeInt32(18, data.getMaxRank());
        }
        if (data.getGroupType() != 0 || data.hasValue(19)) {
            output.writeInt32(19, data.getGroupType());
        }
        if (data.getEnableMemberInvited() != 0 || data.hasValue(20)) {
            output.writeInt32(20, data.getEnableMemberInvited());
        }

        // Unknown fields come after the known ones, which matches the last term added in
        // getSerializedSize.
        data.getUnknownFields().writeUnknownField(output);
    }

    /**
     * Returns the cached total if one is set. Otherwise it adds the tagged size of each field
     * writeTo would write, plus the unknown fields, and stores the result. For example, statusCode
     * 200 costs 1 tag byte plus 2 varint bytes, 3 in all. createTime "abc" at field 15 costs 1 + 1
     * + 3 = 5 bytes, while destroyTime "abc" at field 16 costs 6, because its tag takes two bytes.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Each condition in this method must stay identical to its counterpart in writeTo, or the
        // cached size and the written bytes will disagree.
        if (data.getStatusCode() != 0 || data.hasValue(1)) {
            size += CodedOutputStream.computeInt32Size(1, data.getStatusCode());
        }
        if (data.getAttributesVersion() != null) {
            size += CodedOutputStream.computeStringSize(2, data.getAttributesVersion());
        }
        if (data.getUri() != null) {
            size += CodedOutputStream.computeStringSize(3, data.getUri());
        }
        if (data.getName() != null) {
            size += CodedOutputStream.computeStringSize(4, data.getName());
        }
        if (data.getCategory() != null) {
            size += CodedOutputStream.computeStringSize(5, data.getCategory());
        }
        if (data.getIntroduce() != null) {
            size += CodedOutputStream.computeStringSize(6, data.getIntroduce());
        }
        if (data.getBulletin() != null) {
            size += CodedOutputStream.computeStringSize(7, data.getBulletin());
        }
        if (data.getPortraitCrc() != null) {
            size += CodedOutputStream.computeStringSize(8, data.getPortraitCrc());
        }
        if (data.getSearchable() != null) {
            size += CodedOutputStream.computeStringSize(9, data.getSearchable());
        }
        if (data.getJoinApprovedType() != null) {
            size += CodedOutputStream.computeStringSize(10, data.getJoinApprovedType());
        }
        if (data.getCurrentMemberCount() != 0 || data.hasValue(11)) {
            size += CodedOutputStream.computeInt32Size(11, data.getCurrentMemberCount());
        }
        if (data.getLimitMemberCount() != 0 || data.hasValue(12)) {
            size += CodedOutputStream.computeInt32Size(12, data.getLimitMemberCount());
        }
        if (data.getSetGroupPortraitHds() != null) {
            size += CodedOutputStream.computeStringSize(13, data.getSetGroupPortraitHds());
        }
        if (data.getGetGroupPortraitHds() != null) {
            size += CodedOutputStream.computeStringSize(14, data.getGetGroupPortraitHds());
        }
        if (data.getCreateTime() != null) {
            size += CodedOutputStream.computeStringSize(15, data.getCreateTime());
        }
        if (data.getDestroyTime() != null) {
            size += CodedOutputStream.computeStringSize(16, data.getDestroyTime());
        }
        if (data.getGroupRank() != 0 || data.hasValue(17)) {
            size += CodedOutputStream.computeInt32Size(17, data.getGroupRank());
        }
        if (data.getMaxRank() != 0 || data.hasValue(18)) {
            size += CodedOutputStream.computeInt32Size(18, data.getMaxRank());
        }
        if (data.getGroupType() != 0 || data.hasValue(19)) {
            size += CodedOutputStream.computeInt32Size(19, data.getGroupType());
        }
        if (data.getEnableMemberInvited() != 0 || data.hasValue(20)) {
            size += CodedOutputStream.computeInt32Size(20, data.getEnableMemberInvited());
        }
        // Unknown fields are counted last, so the total covers everything writeTo emits.
        size += data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Always true, so writeTo never rejects an entity for missing fields.
     */
    public boolean isInitialized() {
        return true;
    }
}
