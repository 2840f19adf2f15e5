/*
 * Converts a BNPGInviteJoinGroupV5ReqArgs to and from protobuf wire format for fields 1 to 10:
 * seven strings and three int32 values. parseFrom walks the tags and stores each known field on
 * the wrapped entity, recording its number. It keeps other tags in the entity's unknown-field set.
 * writeTo emits the fields in number order followed by the kept unknown fields, using the same
 * skip rules as getSerializedSize. The length is computed once and cached in this builder.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

/**
 * Bnpg群成员添加,邀请好友入群.
 */
public class BNPGInviteJoinGroupV5ReqArgsProtoBuilder extends ProtoBuilder<BNPGInviteJoinGroupV5ReqArgs> {

    /**
     * Cached result of getSerializedSize, where -1 marks it as not yet computed.
     */
    private int memoizedSerializedSize = -1;

    public BNPGInviteJoinGroupV5ReqArgsProtoBuilder(BNPGInviteJoinGroupV5ReqArgs e) {
        super(e);
    }

    /**
     * parse from serialized data.
     * @param input the protobuf memory input stream.
     * @exception IOException if a needed input/output operation fails
     * or the object is not completely initialized.
     */
    public void parseFrom(CodedInputStream input) throws IOException {
        // A tag of 0 signals end of input and stops the loop. A repeated tag calls the setter
        // again, so the later value wins.
        for (int tag = input.readTag(); tag != 0; tag = input.readTag())
        {
            switch (tag) {
                // Each case value is fieldNumber * 8 + wireType. For example, 10 = 1*8+2 is the
                // length-delimited string field 1.
                case 10: {
                    data.putSerializationFieldTag(1);
                    data.setInviteGroupUri(input.readString());
                    break;
                }
                case 18: {
                    data.putSerializationFieldTag(2);
                    data.setInviteGroupName(input.readString());
                    break;
                }
                case 26: {
                    data.putSerializationFieldTag(3);
                    data.setInviteGroupCategory(input.readString());
                    break;
                }
                case 34: {
                    data.putSerializationFieldTag(4);
                    data.setInviteGroupIntroduce(input.readString());
                    break;
                }
                // 40 = 5*8+0 is the varint wire type, read as int32. Fields 6 and 7 follow as 48
                // and 56.
                case 40: {
                    data.putSerializationFieldTag(5);
                    data.setInviteGroupCurrentMemberCount(input.readInt32());
                    break;
                }
                case 48: {
                    data.putSerializationFieldTag(6);
                    data.setInviteGroupLimitMemberCount(input.readInt32());
                    break;
                }
                case 56: {
                    data.putSerializationFieldTag(7);
                    data.setInviteGroupValidType(input.readInt32());
                    break;
                }
                // Field 8 jumps to 66 = 8*8+2 because it is a length-delimited string again.
                case 66: {
                    data.putSerializationFieldTag(8);
                    data.setInviteGroupGetPortraitHds(input.readString());
                    break;
                }
                case 74: {
                    data.putSerializationFieldTag(9);
                    data.setInviteInviterUri(input.readString());
                    break;
                }
                case 82: {
                    data.putSerializationFieldTag(10);
                    data.setInviteInviterNickname(input.readString());
                    break;
                }
                // Other field numbers or wire types are kept rather than dropped, so writeTo can
                // write them back out.
                default: {
                    data.getUnknownFields().parseUnknownField(tag, input);
                    break;
                }
            }
        }
    }

    /**
     * write message to outputstream as protobuf format.
     * @param output the protobuf memory output stream.
     * @exception IOException if a needed input/output operation failed.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        // isInitialized returns true, so this check does not throw for this message.
        if (!isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }

        // Fills the size cache before any bytes are written; the return value is unused.
        getSerializedSize();

        if (data.getInviteGroupUri() != null) {
            output.writeString(1, data.getInviteGroupUri());
        }
        if (data.getInviteGroupName() != null) {
            output.writeString(2, data.getInviteGroupName());
        }
        if (data.getInviteGroupCategory() != null) {
            output.writeString(3, data.getInviteGroupCategory());
        }
        if (data.getInviteGroupIntroduce() != null) {
            output.writeString(4, data.getInviteGroupIntroduce());
        }
        // An int field is written when it is nonzero or when hasValue reports its number. A count
        // of 0 is therefore sent only if field 5 is marked.
        if (data.getInviteGroupCurrentMemberCount()
                != 0 || data.hasValue(5)) {
            output.writeInt32(5, data.getInviteGroupCurrentMemberCount());
        }
        if (data.getInviteGroupLimitMemberCount()
                != 0 || data.hasValue(6)) {
            output.writeInt32(6, data.getInviteGroupLimitMemberCount());
        }
        if (data.getInviteGroupValidType()
                != 0 || data.hasValue(7)) {
            output.writeInt32(7, data.getInviteGroupValidType());
        }
        if (data.getInviteGroupGetPortraitHds() != null) {
            output.writeString(8, data.getInviteGroupGetPortraitHds());
        }
        if (data.getInviteInviterUri() != null) {
            output.writeString(9, data.getInviteInviterUri());
        }
        if (data.getInviteInviterNickname() != null) {
            output.writeString(10, data.getInviteInviterNickname());
        }

        // Unknown fields come last, after all known fields, and are also counted in the cached
        // size.
        data.getUnknownFields().writeUnknownField(output);
    }

    /**
     * get message's serialized size.
     * @return the size of this message's serialized.
     */
    public int getSerializedSize() {
        // After the first call this returns the cached value, even if the entity has changed
        // since.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;

        if (data.getInviteGroupUri() != null) {
            size += CodedOutputStream.computeStringSize(
                1, data.getInviteGroupUri());
        }
        if (data.getInviteGroupName() != null) {
            size += CodedOutputStream.computeStringSize(
                2, data.getInviteGroupName());
        }
        if (data.getInviteGroupCategory() != null) {
            size += CodedOutputStream.computeStringSize(
                3, data.getInviteGroupCategory());
        }
        if (data.getInviteGroupIntroduce() != null) {
            size += CodedOutputStream.computeStringSize(
                4, data.getInviteGroupIntroduce());
        }
        // Uses the same condition as writeTo. If the two differ, the cached size will not match
        // the bytes written.
        if (data.getInviteGroupCurrentMemberCount()
                != 0 || data.hasValue(5)) {
            // Counts the tag plus a varint. Value 3 in field 5 takes 2 bytes, while a negative
            // int32 is sign-extended to a 10-byte varint, giving 11.
            size += CodedOutputStream.computeInt32Size(
                5, data.getInviteGroupCurrentMemberCount());
        }
        if (data.getInviteGroupLimitMemberCount()
                != 0 || data.hasValue(6)) {
            size += CodedOutputStream.computeInt32Size(
                6, data.getInviteGroupLimitMemberCount());
        }
        if (data.getInviteGroupValidType()
                != 0 || data.hasValue(7)) {
            size += CodedOutputStream.computeInt32Size(
                7, data.getInviteGroupValidType());
        }
        if (data.getInviteGroupGetPortraitHds() != null) {
            size += CodedOutputStream.computeStringSize(
                8, data.getInviteGroupGetPortraitHds());
        }
        if (data.getInviteInviterUri() != null) {
            size += CodedOutputStream.computeStringSize(
                9, data.getInviteInviterUri());
        }
        if (data.getInviteInviterNickname() != null) {
            size += CodedOutputStream.computeStringSize(
                10, data.getInviteInviterNickname());
        }

        // Adds the unknown-field bytes to the known-field total and stores the sum for later
        // calls.
        int fxSize = data.getUnknownFields().getSerializedSize()+size;
        memoizedSerializedSize = fxSize;
        return fxSize;
    }

    /**
     * check if all required fields has been set.
     * @return whether all required fields are set.
     */
    public boolean isInitialized() {
        // No field is required, so an entity with every field unset still passes.
        return true;
    }
}
