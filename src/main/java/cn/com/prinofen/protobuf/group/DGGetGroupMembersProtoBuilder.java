/*
 * Encodes and decodes one group member entry with an int32 userId (field 1) and a string uri
 * (field 2). DGGetGroupMembersRspArgsProtoBuilder uses it for each element of its repeated members
 * field, both to read nested messages and to write or size them. getSerializedSize caches its sum,
 * and writeTo repeats the same presence tests so the bytes match that size.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class DGGetGroupMembersProtoBuilder extends ProtoBuilder<DGGetGroupMembers> {

    public DGGetGroupMembersProtoBuilder(DGGetGroupMembers data) {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream in) throws IOException {
        while(true) {
            int tag = in.readTag();
            // Tag 8 is field 1 as a varint and 18 is field 2, length-delimited. Anything else goes
            // to the unknown fields, and 0 ends the loop.
            switch(tag) {
            case 0:
                return;
            default: {
                    data.getUnknownFields().parseUnknownField(tag, in);
                    break;
                }
            case 8:
                data.putSerializationFieldTag(1);
                data.setUserId(in.readInt32());
                break;
            case 18:
                data.putSerializationFieldTag(2);
                data.setUri(in.readString());
                break;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputStream out) throws IOException {
        if(!isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }
        getSerializedSize();
        // A zero userId is written only when hasValue reports field 1, while any nonzero value is
        // always written.
        if (data.getUserId() != 0 || data.hasValue((short) 1)) {
            out.writeInt32(1, data.getUserId());
        }
        if(data.getUri() != null) {
            out.writeString(2, data.getUri());
        }
        data.getUnknownFields().writeUnknownField(out);
    }

    /**
     * -1 marks the size as not computed; after the first computation the value is cached.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size == -1) {
            size = 0;
            // Example: userId 7 with a null uri sizes to 1 tag byte plus 1 varint byte, so 2.
            if (data.getUserId() != 0 || data.hasValue((short) 1)) {
                size += CodedOutputStream.computeInt32Size(1, data.getUserId());
            }
            if(data.getUri() != null) {
                size += CodedOutputStream.computeStringSize(2, data.getUri());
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
