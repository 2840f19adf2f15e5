/*
 * Turns a get-group-members request into protobuf-style bytes and back, using three optional
 * string fields: uri (1), membersMajorVersion (2) and membersMinorVersion (3). parseFrom assigns
 * each recognised field and keeps the rest as unknown fields. getSerializedSize sums the encoded
 * lengths once and caches them, and writeTo emits the non-null strings in field order, followed by
 * the unknown fields.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class DGGetGroupMembersReqArgsProtoBuilder extends ProtoBuilder<DGGetGroupMembersReqArgs> {

    public DGGetGroupMembersReqArgsProtoBuilder(DGGetGroupMembersReqArgs data) {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream in) throws IOException {
        while(true) {
            int tag = in.readTag();
            // Tags 10, 18 and 26 are fields 1, 2 and 3 with the length-delimited wire type. A
            // repeated field overwrites the earlier value, other tags are kept as unknown, and 0
            // stops parsing.
            switch(tag) {
            case 0:
                return;
            default: {
                    data.getUnknownFields().parseUnknownField(tag, in);
                    break;
                }
            case 10:
                data.putSerializationFieldTag(1);
                data.setUri(in.readString());
                break;
            case 18:
                data.putSerializationFieldTag(2);
                data.setMembersMajorVersion(in.readString());
                break;
            case 26:
                data.putSerializationFieldTag(3);
                data.setMembersMinorVersion(in.readString());
                break;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputStream out) throws IOException {
        if(!isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }
        // Fills the cached size before any field is written.
        getSerializedSize();
        if(data.getUri() != null) {
            out.writeString(1, data.getUri());
        }
        if(data.getMembersMajorVersion() != null) {
            out.writeString(2, data.getMembersMajorVersion());
        }
        if(data.getMembersMinorVersion() != null) {
            out.writeString(3, data.getMembersMinorVersion());
        }
        data.getUnknownFields().writeUnknownField(out);
    }

    /**
     * -1 is the not-computed mark, and later changes to data do not refresh the cached value.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size == -1) {
            size = 0;
            // Example: uri "abc" with both versions null gives 1 + 1 + 3 = 5 bytes. With all three
            // null, only the unknown fields count, which may be 0.
            if(data.getUri() != null) {
                size += CodedOutputStream.computeStringSize(1, data.getUri());
            }
            if(data.getMembersMajorVersion() != null) {
                size += CodedOutputStream.computeStringSize(2, data.getMembersMajorVersion());
            }
            if(data.getMembersMinorVersion() != null) {
                size += CodedOutputStream.computeStringSize(3, data.getMembersMinorVersion());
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
