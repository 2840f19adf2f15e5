/*
 * Encodes and decodes BNDGInviteJoinGroupReqArgs in protobuf wire format. parseFrom reads tags
 * until tag 0, taking field 1 as a varint int32 and fields 2 to 7 as strings, and keeps
 * unrecognised fields. writeTo and getSerializedSize visit the same fields in the same order and
 * under the same conditions, so the cached size matches the bytes written.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

/** BNDGInviteJoinGroupReqArgs序列化类 */
public class BNDGInviteJoinGroupReqArgsProtoBuilder extends ProtoBuilder<BNDGInviteJoinGroupReqArgs> {

    public BNDGInviteJoinGroupReqArgsProtoBuilder(BNDGInviteJoinGroupReqArgs data) {
        super(data);
    }

    /** 反序列化方法 */
    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
            case 0:
                return;
            // Tag 8 is field 1 with wire type 0 (1 << 3 | 0 = 8), a varint, so the state code is
            // read with readInt32 rather than as a string.
            case 8:
                data.putSerializationFieldTag(1);
                data.setInviteStateCode(input.readInt32());
                break;
            // Tags 18 through 58 step by 8 because each is the field number shifted left by 3 with
            // wire type 2; for example, field 7 gives 7 << 3 | 2 = 58.
            case 18:
                data.putSerializationFieldTag(2);
                data.setInviteGroupUri(input.readString());
                break;
            case 26:
                data.putSerializationFieldTag(3);
                data.setInviteGroupName(input.readString());
                break;
            case 34:
                data.putSerializationFieldTag(4);
                data.setInviteGroupCurrentMemberCount(input.readString());
                break;
            case 42:
                data.putSerializationFieldTag(5);
                data.setInviteGroupLimitMemberCount(input.readString());
                break;
            case 50:
                data.putSerializationFieldTag(6);
                data.setInviteInviterUri(input.readString());
                break;
            case 58:
                data.putSerializationFieldTag(7);
                data.setInviteInviterNickname(input.readString());
                break;
            default:
                // Any other tag goes to the unknown-field set, including a known field number that
                // arrives with a different wire type (field 1 as a string would be tag 10).
                data.getUnknownFields().parseUnknownField(tag, input);
                break;
            }
        }
    }

    /** 序列化方法 */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!isInitialized()) {
            throw new java.lang.RuntimeException("required field is null,so stop write.");
        }
        // Fills the size cache first; the writes that follow do not use the value.
        getSerializedSize();
        // An int cannot be null, so presence is decided by value: a non-zero code is always
        // written, and a zero code only when hasValue(1) is true. For example, code 0 with
        // hasValue(1) false writes nothing for field 1.
        if (data.getInviteStateCode() != 0 || data.hasValue(1)) {
            output.writeInt32(1, data.getInviteStateCode());
        }
        if (data.getInviteGroupUri() != null) {
            output.writeString(2, data.getInviteGroupUri());
        }
        if (data.getInviteGroupName() != null) {
            output.writeString(3, data.getInviteGroupName());
        }
        if (data.getInviteGroupCurrentMemberCount() != null) {
            output.writeString(4, data.getInviteGroupCurrentMemberCount());
        }
        if (data.getInviteGroupLimitMemberCount() != null) {
            output.writeString(5, data.getInviteGroupLimitMemberCount());
        }
        if (data.getInviteInviterUri() != null) {
            output.writeString(6, data.getInviteInviterUri());
        }
        if (data.getInviteInviterNickname() != null) {
            output.writeString(7, data.getInviteInviterNickname());
        }
        // Unknown fields are written last, after all known fields.
        data.getUnknownFields().writeUnknownField(output);
    }

    /**
     * Cached encoded length; -1 marks it as not yet computed, and once set it is never cleared.
     */
    private int memoizedSerializedSize = -1;

    /** 计算序列化后结果大小 */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;
        else {
            size = 0;
            // Must use the same condition as writeTo, or the cached size would disagree with the
            // bytes actually written.
            if (data.getInviteStateCode() != 0 || data.hasValue(1)) {
                // Counts the tag plus the varint value; for example, code 5 takes one tag byte and
                // one value byte, 2 bytes in total.
                size += CodedOutputStream.computeInt32Size(1, data.getInviteStateCode());
            }
            if (data.getInviteGroupUri() != null) {
                size += CodedOutputStream.computeStringSize(2, data.getInviteGroupUri());
            }
            if (data.getInviteGroupName() != null) {
                size += CodedOutputStream.computeStringSize(3, data.getInviteGroupName());
            }
            if (data.getInviteGroupCurrentMemberCount() != null) {
                size += CodedOutputStream.computeStringSize(4, data.getInviteGroupCurrentMemberCount());
            }
            if (data.getInviteGroupLimitMemberCount() != null) {
                size += CodedOutputStream.computeStringSize(5, data.getInviteGroupLimitMemberCount());
            }
            if (data.getInviteInviterUri() != null) {
                size += CodedOutputStream.computeStringSize(6, data.getInviteInviterUri());
            }
            if (data.getInviteInviterNickname() != null) {
                size += CodedOutputStream.computeStringSize(7, data.getInviteInviterNickname());
            }
            size += data.getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }
    }

    /** 检查各级字段 */
    public boolean isInitialized() {
        // No field is checked, so this returns true and the guard in writeTo does not throw.
        return true;
    }

}
