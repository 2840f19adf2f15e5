/*
 * Encodes and decodes a BNPGInviteJoinResultV5ReqArgs in protobuf wire format: string fields 1 and
 * 3 to 6, and an int32 join result in field 2. parseFrom stores each recognized field on the
 * wrapped entity, records its number, and keeps other tags as unknown fields. writeTo writes the
 * present fields in number order, then the unknown fields. getSerializedSize applies the same
 * presence rules and caches the total once per builder.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

/**
 * Bnpg群成员添加,添加成员入群结果.
 */
public class BNPGInviteJoinResultV5ReqArgsProtoBuilder extends ProtoBuilder<BNPGInviteJoinResultV5ReqArgs> {

    /**
     * -1 means the size has not been computed yet; any other value is returned as it is.
     */
    private int memoizedSerializedSize = -1;

    public BNPGInviteJoinResultV5ReqArgsProtoBuilder(BNPGInviteJoinResultV5ReqArgs e) {
        super(e);
    }

    /**
     * parse from serialized data.
     * @param input the protobuf memory input stream.
     * @exception IOException if a needed input/output operation fails
     * or the object is not completely initialized.
     */
    public void parseFrom(CodedInputStream input) throws IOException {
        // The loop ends when readTag returns 0 at end of input.
        for (int tag = input.readTag(); tag != 0; tag = input.readTag())
        {
            switch (tag) {
                case 10: {
                    data.putSerializationFieldTag(1);
                    data.setGroupUri(input.readString());
                    break;
                }
                // 16 = 2*8+0 is field 2 as a varint, unlike the length-delimited strings around it
                // (10, 26, 34, 42, 50).
                case 16: {
                    data.putSerializationFieldTag(2);
                    data.setGroupJoinResult(input.readInt32());
                    break;
                }
                case 26: {
                    data.putSerializationFieldTag(3);
                    data.setGroupInviteeUri(input.readString());
                    break;
                }
                case 34: {
                    data.putSerializationFieldTag(4);
                    data.setGroupInviteeNickname(input.readString());
                    break;
                }
                case 42: {
                    data.putSerializationFieldTag(5);
                    data.setGroupInviterUri(input.readString());
                    break;
                }
                case 50: {
                    data.putSerializationFieldTag(6);
                    data.setGroupInviterNickname(input.readString());
                    break;
                }
                // Unrecognized tags go to the unknown-field set instead of failing. This includes
                // a known field number sent with a different wire type, such as field 2 as tag 18.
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
        if (!isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }

        // Computed only to fill the cache before output; the result is discarded.
        getSerializedSize();

        if (data.getGroupUri() != null) {
            output.writeString(1, data.getGroupUri());
        }
        // Zero is sent only when hasValue(2) is true, and a nonzero result is always sent.
        if (data.getGroupJoinResult()
                != 0 || data.hasValue(2)) {
            output.writeInt32(2, data.getGroupJoinResult());
        }
        if (data.getGroupInviteeUri() != null) {
            output.writeString(3, data.getGroupInviteeUri());
        }
        if (data.getGroupInviteeNickname() != null) {
            output.writeString(4, data.getGroupInviteeNickname());
        }
        if (data.getGroupInviterUri() != null) {
            output.writeString(5, data.getGroupInviterUri());
        }
        if (data.getGroupInviterNickname() != null) {
            output.writeString(6, data.getGroupInviterNickname());
        }

        // Unknown fields kept by parseFrom are written back out after the known ones.
        data.getUnknownFields().writeUnknownField(output);
    }

    /**
     * get message's serialized size.
     * @return the size of this message's serialized.
     */
    public int getSerializedSize() {
        // After the first call the cached total is returned, even if the entity has since changed.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;

        if (data.getGroupUri() != null) {
            size += CodedOutputStream.computeStringSize(
                1, data.getGroupUri());
        }
        // Uses the same condition as writeTo, so sizing and writing agree. For example, result 1
        // adds 2 bytes: 1 tag byte and 1 value byte.
        if (data.getGroupJoinResult()
                != 0 || data.hasValue(2)) {
            size += CodedOutputStream.computeInt32Size(
                2, data.getGroupJoinResult());
        }
        if (data.getGroupInviteeUri() != null) {
            size += CodedOutputStream.computeStringSize(
                3, data.getGroupInviteeUri());
        }
        if (data.getGroupInviteeNickname() != null) {
            size += CodedOutputStream.computeStringSize(
                4, data.getGroupInviteeNickname());
        }
        if (data.getGroupInviterUri() != null) {
            size += CodedOutputStream.computeStringSize(
                5, data.getGroupInviterUri());
        }
        if (data.getGroupInviterNickname() != null) {
            size += CodedOutputStream.computeStringSize(
                6, data.getGroupInviterNickname());
        }

        // The total includes the unknown-field bytes and is cached on this builder instance only.
        int fxSize = data.getUnknownFields().getSerializedSize()+size;
        memoizedSerializedSize = fxSize;
        return fxSize;
    }

    /**
     * check if all required fields has been set.
     * @return whether all required fields are set.
     */
    public boolean isInitialized() {
        // Nothing is required, so the initialization check in writeTo always passes.
        return true;
    }
}
