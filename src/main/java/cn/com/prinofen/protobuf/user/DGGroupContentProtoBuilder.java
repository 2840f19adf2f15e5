/*
 * Serializes a DGGroupContent and hands field 1 to a DGGroupRegRequestProtoBuilder. The
 * constructor builds that nested builder once from the entity's dgGroupReg at that moment, and
 * both writeTo and getSerializedSize use it, so they agree on whether field 1 is present. When
 * reading, parseFrom instead creates a fresh request for each field-1 record and stores it on the
 * entity.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class DGGroupContentProtoBuilder extends ProtoBuilder<DGGroupContent> {

    /**
     * Stays null when the entity had no dgGroupReg at construction, and field 1 is then left out
     * of the output.
     */
    private DGGroupRegRequestProtoBuilder dGGroupRegRequestProtoBuilder1 = null;
    
    public DGGroupContentProtoBuilder(DGGroupContent target) {
        super(target);
        if (target.getDgGroupReg() != null) {
            dGGroupRegRequestProtoBuilder1 = new DGGroupRegRequestProtoBuilder(target.getDgGroupReg());
        }
        // -1 keeps the size cache empty until getSerializedSize first runs.
        memoizedSerializedSize = -1;
    }

    public void parseFrom(CodedInputStream input) throws IOException {
        int tag;
        while ((tag = input.readTag()) != 0) {
            switch (tag) {
            // Tag 10 is field 1 as a length-delimited message (1*8+2).
            case 10://1
                data.putSerializationFieldTag(1);
                // A new request object is made for each record, so when field 1 repeats, the last
                // one read is the one left on the entity.
                DGGroupRegRequest DGGroupRegParent = new DGGroupRegRequest();
                input.readMessage(new DGGroupRegRequestProtoBuilder(DGGroupRegParent));
                data.setDgGroupReg(DGGroupRegParent);
                break;
            case 18://2
                data.putSerializationFieldTag(2);
                data.setDgListVersion(input.readString());
                break;

            default:
                data.getUnknownFields().parseUnknownField(tag, input);
                break;
            }
        }

    }

    public void writeTo(CodedOutputStream output) throws IOException {
        if (!isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }
        getSerializedSize();
        // Reads the builder made in the constructor, not data.getDgGroupReg(), so a request set
        // after construction is not written.
        if (dGGroupRegRequestProtoBuilder1 != null) {
            output.writeMessage(1 , dGGroupRegRequestProtoBuilder1 );
        }

        if (data.getDgListVersion() != null) {
            output.writeString(2, data.getDgListVersion());
        }

        data.getUnknownFields().writeUnknownField(output);
    }

    private int memoizedSerializedSize;

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // The nested size includes its own tag and length prefix, matching what writeMessage
        // emits.
        if (dGGroupRegRequestProtoBuilder1 != null) {
            size += CodedOutputStream.computeMessageSize(1, dGGroupRegRequestProtoBuilder1);
        }

        if (data.getDgListVersion() != null) {
            size += CodedOutputStream.computeStringSize(2, data.getDgListVersion());
        }

        size += data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public boolean isInitialized() {

        return true;
    }

}
