/*
 * Converts a create-group response entity to and from protobuf-style bytes with six fields: an
 * int32 status code (field 1) and five strings (fields 2 to 6). parseFrom dispatches on each tag,
 * and getSerializedSize sums the encoded length and caches it. writeTo emits the fields in
 * ascending number, followed by any unknown fields carried over from parsing. Size and write use
 * the same presence tests, so the cached size matches the bytes written.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class DGCreateGroupRspArgsProtoBuilder extends ProtoBuilder<DGCreateGroupRspArgs> {

    public DGCreateGroupRspArgsProtoBuilder(DGCreateGroupRspArgs data) {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream in) throws IOException {
        // Each tag is the field number times 8 plus the wire type: 8 is field 1 as a varint, and
        // 18 to 50 are fields 2 to 6, length-delimited. Unmatched tags go to the unknown fields,
        // and 0 ends parsing.
        while(true) {
            int tag = in.readTag();
            switch(tag) {
            case 0:
                return;
            default: {
                    data.getUnknownFields().parseUnknownField(tag, in);
                    break;
                }
            case 8:
                // Each case marks its field number on the entity before storing the value.
                data.putSerializationFieldTag(1);
                data.setStatusCode(in.readInt32());
                break;
            case 18:
                data.putSerializationFieldTag(2);
                data.setGroupListVersion(in.readString());
                break;
            case 26:
                data.putSerializationFieldTag(3);
                data.setGroupUri(in.readString());
                break;
            case 34:
                data.putSerializationFieldTag(4);
                data.setGroupVersion(in.readString());
                break;
            case 42:
                data.putSerializationFieldTag(5);
                data.setGroupMemberMajorVersion(in.readString());
                break;
            case 50:
                data.putSerializationFieldTag(6);
                data.setGroupMemberMinorVersion(in.readString());
                break;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputStream out) throws IOException {
        // isInitialized always returns true here, so this check does not stop any write.
        if(!isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }
        getSerializedSize();
        // A nonzero status is always written, but a zero one only when hasValue reports field 1;
        // getSerializedSize repeats this exact test.
        if (data.getStatusCode() != 0 || data.hasValue((short) 1)) {
            out.writeInt32(1, data.getStatusCode());
        }
        if(data.getGroupListVersion() != null) {
            out.writeString(2, data.getGroupListVersion());
        }
        if(data.getGroupUri() != null) {
            out.writeString(3, data.getGroupUri());
        }
        if(data.getGroupVersion() != null) {
            out.writeString(4, data.getGroupVersion());
        }
        if(data.getGroupMemberMajorVersion() != null) {
            out.writeString(5, data.getGroupMemberMajorVersion());
        }
        if(data.getGroupMemberMinorVersion() != null) {
            out.writeString(6, data.getGroupMemberMinorVersion());
        }
        data.getUnknownFields().writeUnknownField(out);
    }

    /**
     * -1 means not yet computed, and the first result is kept for the builder's lifetime.
     */
    private int memoizedSerializedSize = -1;
    /* (non-Javadoc)
     * @see com.feinno.serialization.protobuf.ProtoBuilder#getSerializedSize()
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size == -1) {
            size = 0;
            // Example: status 200 takes 1 tag byte plus a 2-byte varint, so 3, while a status of 0
            // without hasValue adds nothing.
            if (data.getStatusCode() != 0 || data.hasValue((short) 1)) {
                size += CodedOutputStream.computeInt32Size(1, data.getStatusCode());
            }
            if(data.getGroupListVersion() != null) {
                size += CodedOutputStream.computeStringSize(2, data.getGroupListVersion());
            }
            if(data.getGroupUri() != null) {
                size += CodedOutputStream.computeStringSize(3, data.getGroupUri());
            }
            if(data.getGroupVersion() != null) {
                size += CodedOutputStream.computeStringSize(4, data.getGroupVersion());
            }
            if(data.getGroupMemberMajorVersion() != null) {
                size += CodedOutputStream.computeStringSize(5, data.getGroupMemberMajorVersion());
            }
            if(data.getGroupMemberMinorVersion() != null) {
                size += CodedOutputStream.computeStringSize(6, data.getGroupMemberMinorVersion());
            }
            // Unknown fields kept from parsing are counted here and written last by writeTo.
            size += data.getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
        }
        return size;
    }

    public boolean isInitialized() {
        return true;
    }
}
