/*
 * Converts a BNDGExitGroupReqArgs between protobuf bytes and its five string fields, numbered 1 to
 * 5 from group URI to member major version. parseFrom routes each tag to a setter until the end
 * marker. getSerializedSize sums the non-null fields plus the unknown fields and caches the total.
 * writeTo fills that cache, then writes the same non-null fields in number order followed by the
 * unknown fields.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class BNDGExitGroupReqArgsProtoBuilder extends
        ProtoBuilder<BNDGExitGroupReqArgs> {

    /**
     * -1 means not computed; after the first getSerializedSize call the total is reused by this
     * builder instance.
     */
    private int memoizedSerializedSize = -1;

    public BNDGExitGroupReqArgsProtoBuilder(BNDGExitGroupReqArgs data) {
        super(data);
    }

    /**
     * 填充data的各个field参数
     */
    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag gives 0 at the end of the input, the only way out of the loop.
                case 0:
                    return;
                // Tag 10 is field 1 as a length-delimited string (1 << 3 | 2); fields 2 to 5
                // follow in steps of 8, up to 42.
                case 10:
                    data.putSerializationFieldTag(1);
                    data.setGroupUri(input.readString());
                    break;
                case 18:
                    data.putSerializationFieldTag(2);
                    data.setGroupExitMemberUri(input.readString());
                    break;
                case 26:
                    data.putSerializationFieldTag(3);
                    data.setGroupExitMemberId(input.readString());
                    break;
                case 34:
                    data.putSerializationFieldTag(4);
                    data.setGroupExitMemberNickname(input.readString());
                    break;
                case 42:
                    data.putSerializationFieldTag(5);
                    data.setGroupMemberMajorVersion(input.readString());
                    break;
                // Unmatched tags go to the unknown-field set rather than being dropped, and
                // writeTo writes them back.
                default:
                    data.getUnknownFields().parseUnknownField(tag, input);
                    break;
            }
        }
    }

    @Override
    public int getSerializedSize() {
        // Only -1 forces a fresh count; a cached 0 is returned as is.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;

        if (data.getGroupUri() != null) {

            // A group URI of 10 ASCII characters costs 1 tag byte + 1 length byte + 10 = 12 bytes.
            size += CodedOutputStream.computeStringSize(1, data.getGroupUri());
        }

        if (data.getGroupExitMemberUri() != null) {
            size += CodedOutputStream.computeStringSize(2,
                    data.getGroupExitMemberUri());
        }

        if (data.getGroupExitMemberId() != null) {
            size += CodedOutputStream.computeStringSize(3,
                    data.getGroupExitMemberId());
        }

        if (data.getGroupExitMemberNickname() != null) {
            size += CodedOutputStream.computeStringSize(4,
                    data.getGroupExitMemberNickname());
        }

        if (data.getGroupMemberMajorVersion() != null) {
            size += CodedOutputStream.computeStringSize(5,
                    data.getGroupMemberMajorVersion());
        }
        // The unknown-field bytes are added after the known fields, the same order writeTo uses.
        size += data.getUnknownFields().getSerializedSize();

        memoizedSerializedSize = size;
        return size;
    }

    /**
     * 是否初始化
     */
    public boolean isInitialized() {
        // Returns true for every entity, so no field is required before writing.
        return true;
    }

    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        if (!isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }
        // Fills the size cache; the return value is not used.
        getSerializedSize();

        // Null fields are skipped, exactly as in getSerializedSize, so an entity with all fields
        // null writes only its unknown fields.
        if (data.getGroupUri() != null) {
            output.writeString(1, data.getGroupUri());
        }

        if (data.getGroupExitMemberUri() != null) {
            output.writeString(2, data.getGroupExitMemberUri());
        }

        if (data.getGroupExitMemberId() != null) {
            output.writeString(3, data.getGroupExitMemberId());
        }
        if (data.getGroupExitMemberNickname() != null) {
            output.writeString(4, data.getGroupExitMemberNickname());
        }
        if (data.getGroupMemberMajorVersion() != null) {
            output.writeString(5, data.getGroupMemberMajorVersion());
        }

        // Unknown fields go last, after field 5.
        data.getUnknownFields().writeUnknownField(output);

    }
}
