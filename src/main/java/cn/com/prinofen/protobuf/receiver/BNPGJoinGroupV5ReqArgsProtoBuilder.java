/*
 * Encodes BNPGJoinGroupV5ReqArgs to the protobuf wire format and decodes it back. parseFrom reads
 * tags until the stream ends, marks each known field number with putSerializationFieldTag before
 * setting it, and keeps any other tag in the entity's unknown fields. writeTo and
 * getSerializedSize visit the same seven fields in the same order with the same presence tests,
 * then add the unknown fields, so the computed size matches the bytes written.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

/**
 * 入群申请请求参数ProtoBuilder实现
 *
 */
public class BNPGJoinGroupV5ReqArgsProtoBuilder extends ProtoBuilder<BNPGJoinGroupV5ReqArgs> {

    /**
     * Cached byte size, where -1 means not yet computed. Once set it is never reset, so every
     * later call returns the first result even if the entity changes afterwards.
     */
    private int memoizedSerializedSize = -1;

    /**
     * 入群申请请求参数ProtoBuilder实现构造函数
     * 
     * @param joingroup 入群申请请求参数实例
     */
    public BNPGJoinGroupV5ReqArgsProtoBuilder(BNPGJoinGroupV5ReqArgs joingroup) {
        super(joingroup);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        // Handles one field per pass; if a field number repeats, the later value overwrites the
        // earlier one.
        for (;;) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    // end
                    return;
                // A tag is (field number << 3) | wire type, so 10 = (1 << 3) | 2 is a
                // length-delimited string for field 1; 18, 26, 34 and 50 follow the same rule for
                // fields 2, 3, 4 and 6.
                case 10: {
                    data.putSerializationFieldTag(1);
                    data.setGroupUri(input.readString());
                    break;
                }
                case 18: {
                    data.putSerializationFieldTag(2);
                    data.setGroupName(input.readString());
                    break;
                }
                case 26: {
                    data.putSerializationFieldTag(3);
                    data.setGroupMemberUri(input.readString());
                    break;
                }
                case 34: {
                    data.putSerializationFieldTag(4);
                    data.setGroupMemberNickname(input.readString());
                    break;
                }
                // 40 = (5 << 3) | 0 is a varint; field 7 likewise arrives as 56 = (7 << 3) | 0.
                case 40: {
                    data.putSerializationFieldTag(5);
                    data.setGroupMemberUserid(input.readInt32());
                    break;
                }
                case 50: {
                    data.putSerializationFieldTag(6);
                    data.setGroupMemberListMajorVersion(input.readString());
                    break;
                }
                case 56: {
                    data.putSerializationFieldTag(7);
                    data.setGroupIdentity(input.readInt32());
                    break;
                }
                // Any other tag goes to the unknown field set, including a known field number sent
                // with a different wire type (for example 8 for field 1), so that writeTo can emit
                // it again.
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
        // The result is discarded; the call only fills memoizedSerializedSize before any bytes go
        // out.
        getSerializedSize();

        if (data.getGroupUri() != null) {
            output.writeString(1, data.getGroupUri());
        }

        if (data.getGroupName() != null) {
            output.writeString(2, data.getGroupName());
        }

        if (data.getGroupMemberUri() != null) {
            output.writeString(3, data.getGroupMemberUri());
        }

        if (data.getGroupMemberNickname() != null) {
            output.writeString(4, data.getGroupMemberNickname());
        }

        // A 0 is written only when hasValue(5) is true; parseFrom calls
        // putSerializationFieldTag(5) before setting the field, but the setter alone does not.
        if (data.getGroupMemberUserid() != 0 || data.hasValue(5)) {
            output.writeInt32(5, data.getGroupMemberUserid());
        }

        if (data.getGroupMemberListMajorVersion() != null) {
            output.writeString(6, data.getGroupMemberListMajorVersion());
        }

        if (data.getGroupIdentity() != 0 || data.hasValue(7)) {
            output.writeInt32(7, data.getGroupIdentity());
        }
        data.getUnknownFields().writeUnknownField(output);
    }

    /**
     * 获取序列化类的字段大小
     * */
    @Override
    public int getSerializedSize() {
        // Each field adds its tag plus its payload under exactly the conditions writeTo uses; for
        // example, groupUri "abc" adds 1 tag byte + 1 length byte + 3 = 5.
        int size = memoizedSerializedSize;
        if (size == -1) {
            size = 0;

            if (data.getGroupUri() != null) {
                size += CodedOutputStream.computeStringSize(1, data.getGroupUri());
            }

            if (data.getGroupName() != null) {
                size += CodedOutputStream.computeStringSize(2, data.getGroupName());
            }

            if (data.getGroupMemberUri() != null) {
                size += CodedOutputStream.computeStringSize(3, data.getGroupMemberUri());
            }

            if (data.getGroupMemberNickname() != null) {
                size += CodedOutputStream.computeStringSize(4, data.getGroupMemberNickname());
            }

            if (data.getGroupMemberUserid() != 0 || data.hasValue(5)) {
                size += CodedOutputStream.computeInt32Size(5, data.getGroupMemberUserid());
            }

            if (data.getGroupMemberListMajorVersion() != null) {
                size += CodedOutputStream.computeStringSize(6, data.getGroupMemberListMajorVersion());
            }

            if (data.getGroupIdentity() != 0 || data.hasValue(7)) {
                size += CodedOutputStream.computeInt32Size(7, data.getGroupIdentity());
            }
            // Unknown fields kept from parseFrom count here as well, because writeTo appends them
            // last.
            size += data.getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
        }
        return size;
    }

    /**
     * Always returns true, so the exception in writeTo is never thrown.
     */
    public boolean isInitialized() {
        return true;
    }
}
