/*
 * Encodes and decodes a DGSessionInitializeRequest. parseFrom fills the entity from tagged fields
 * and stores unknown tags on it. writeTo emits groupUri, then groupAttributes, then those unknown
 * tags. getSerializedSize totals the same parts and caches the result.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class DGSessionInitializeRequestProtoBuilder extends ProtoBuilder<DGSessionInitializeRequest> {
    
    public DGSessionInitializeRequestProtoBuilder(DGSessionInitializeRequest target) {
        super(target);
        
        memoizedSerializedSize = -1;
    }

    public void parseFrom(CodedInputStream input) throws IOException {
        int tag;
        while ((tag = input.readTag()) != 0) {
            switch (tag) {
            // Tag 10 is field 1 with wire type 2 (1*8+2); tag 18 is field 2 (2*8+2).
            case 10://1
                data.putSerializationFieldTag(1);
                data.setGroupUri(input.readString());
                break;
            case 18://2
                data.putSerializationFieldTag(2);
                data.setGroupAttributes(input.readString());
                break;

            // Unrecognised fields are preserved so they can be written back unchanged.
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
        // Fills the size cache before writing; the result is not used here.
        getSerializedSize();
        if (data.getGroupUri() != null) {
            output.writeString(1, data.getGroupUri());
        }

        if (data.getGroupAttributes() != null) {
            output.writeString(2, data.getGroupAttributes());
        }

        data.getUnknownFields().writeUnknownField(output);
    }

    private int memoizedSerializedSize;

    public int getSerializedSize() {
        // -1, set by the constructor, means not yet computed. Any other value is returned as is,
        // even if the entity changed since.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (data.getGroupUri() != null) {
            size += CodedOutputStream.computeStringSize(1, data.getGroupUri());
        }

        // For example, a 5-character ASCII value adds 7 bytes: a 1-byte tag, a 1-byte length and 5
        // bytes of text.
        if (data.getGroupAttributes() != null) {
            size += CodedOutputStream.computeStringSize(2, data.getGroupAttributes());
        }

        size += data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * No field is required, so writeTo proceeds for any field values.
     */
    public boolean isInitialized() {

        return true;
    }

}
