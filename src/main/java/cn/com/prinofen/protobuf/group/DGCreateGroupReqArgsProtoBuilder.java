/*
 * Reads and writes a DGCreateGroupReqArgs as protobuf-style bytes whose only known field is
 * groupName, field 1. parseFrom fills the entity tag by tag. getSerializedSize computes the
 * encoded length and caches it. writeTo emits the bytes that size counted, so both must test the
 * same conditions.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class DGCreateGroupReqArgsProtoBuilder extends ProtoBuilder<DGCreateGroupReqArgs> {

    public DGCreateGroupReqArgsProtoBuilder(DGCreateGroupReqArgs data) {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream in) throws IOException {
        // Tag 10 is field 1 with the length-delimited wire type. Any other nonzero tag, including
        // field 1 with a different wire type, is kept in the unknown fields, and tag 0 ends the
        // loop.
        while(true) {
            int tag = in.readTag();
            switch(tag) {
            case 0:
                return;
            default: {
                    data.getUnknownFields().parseUnknownField(tag, in);
                    break;
                }
            case 10:
                data.putSerializationFieldTag(1);
                data.setGroupName(in.readString());
                break;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputStream out) throws IOException {
        if(!isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }
        // Fills the size cache before writing; the returned value is not used here.
        getSerializedSize();
        if(data.getGroupName() != null) {
            out.writeString(1, data.getGroupName());
        }
        data.getUnknownFields().writeUnknownField(out);
    }

    /**
     * -1 marks the size as not yet computed, and after the first call the cached size stays even
     * if data changes later.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size == -1) {
            size = 0;
            // Example: groupName "ab" counts 1 tag byte, 1 length byte and 2 bytes of text, so 4,
            // while a null name adds nothing.
            if(data.getGroupName() != null) {
                size += CodedOutputStream.computeStringSize(1, data.getGroupName());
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
