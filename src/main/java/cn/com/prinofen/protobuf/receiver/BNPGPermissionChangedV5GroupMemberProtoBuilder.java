/*
 * Encodes and decodes one BNPGPermissionChangedV5GroupMember: a uri string as field 1 and two
 * int32 values as fields 2 and 3. parseFrom marks each known field number before setting it and
 * keeps unknown tags. writeTo and getSerializedSize apply the same presence tests in the same
 * order, so the cached size equals the bytes written. The group builder creates a new instance of
 * this class for every member it sizes, writes or parses.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class BNPGPermissionChangedV5GroupMemberProtoBuilder extends
        ProtoBuilder<BNPGPermissionChangedV5GroupMember> {

    private int memoizedSerializedSize = -1;

    public BNPGPermissionChangedV5GroupMemberProtoBuilder(BNPGPermissionChangedV5GroupMember member) {
        super(member);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        for (;;) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    // end
                    return;
                // 10 = (1 << 3) | 2 is a length-delimited string, while 16 = (2 << 3) | 0 and 24 =
                // (3 << 3) | 0 are varints.
                case 10: {
                    data.putSerializationFieldTag(1);
                    data.setUri(input.readString());
                    break;
                }
                case 16: {
                    data.putSerializationFieldTag(2);
                    data.setUserId(input.readInt32());
                    break;
                }
                case 24: {
                    data.putSerializationFieldTag(3);
                    data.setIdentity(input.readInt32());
                    break;
                }
                // Any other tag, such as field 2 sent with a non-varint wire type, goes to the
                // unknown fields and is written back at the end.
                default: {
                    data.getUnknownFields().parseUnknownField(tag, input);
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }
        getSerializedSize();

        if (data.getUri() != null) {
            output.writeString(1, data.getUri());
        }

        // A zero userId is written only when hasValue(2) is true, so an unset 0 costs no bytes;
        // identity follows the same rule with field 3.
        if (data.getUserId() != 0 || data.hasValue(2)) {
            output.writeInt32(2, data.getUserId());
        }

        if (data.getIdentity() != 0 || data.hasValue(3)) {
            output.writeInt32(3, data.getIdentity());
        }

        data.getUnknownFields().writeUnknownField(output);
    }

    /**
     * 获取序列化类的字段大小
     * */
    @Override
    public int getSerializedSize() {
        // Cached after the first call and never cleared; for example, uri "ab" with userId 1 gives
        // 4 + 2 = 6 bytes.
        int size = memoizedSerializedSize;
        if (size == -1) {
            size = 0;

            if (data.getUri() != null) {
                size += CodedOutputStream.computeStringSize(1, data.getUri());
            }

            if (data.getUserId() != 0 || data.hasValue(2)) {
                size += CodedOutputStream.computeInt32Size(2, data.getUserId());
            }

            if (data.getIdentity() != 0 || data.hasValue(3)) {
                size += CodedOutputStream.computeInt32Size(3, data.getIdentity());
            }

            size += data.getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
        }
        return size;
    }

    public boolean isInitialized() {
        return true;
    }
}
