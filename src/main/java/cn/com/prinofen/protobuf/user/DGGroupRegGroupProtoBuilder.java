/*
 * Encodes and decodes one DGGroupRegGroup. DGGroupRegRequestProtoBuilder makes a new one of these
 * for each list element, both when reading and when writing. Both string fields are optional: a
 * null is skipped, and sizing uses the same null tests as writing, so the two stay in step.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class DGGroupRegGroupProtoBuilder extends ProtoBuilder<DGGroupRegGroup> {
    
    public DGGroupRegGroupProtoBuilder(DGGroupRegGroup target) {
        super(target);
        
        memoizedSerializedSize = -1;
    }

    public void parseFrom(CodedInputStream input) throws IOException {
        int tag;
        // Loops until readTag returns 0. Tags 10 and 18 are fields 1 and 2 with wire type 2, the
        // length-delimited string type.
        while ((tag = input.readTag()) != 0) {
            switch (tag) {
            case 10://1
                data.putSerializationFieldTag(1);
                data.setUri(input.readString());
                break;
            case 18://2
                data.putSerializationFieldTag(2);
                data.setGroupVersion(input.readString());
                break;

            // Tags for other fields are stored on the entity and written back after the known
            // fields.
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
        // Fills the size cache; the result itself is not needed here.
        getSerializedSize();
        if (data.getUri() != null) {
            output.writeString(1, data.getUri());
        }

        if (data.getGroupVersion() != null) {
            output.writeString(2, data.getGroupVersion());
        }

        data.getUnknownFields().writeUnknownField(output);
    }

    private int memoizedSerializedSize;

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // Any value other than -1 is a cached total from an earlier call, returned without looking
        // at the entity again.
        if (size != -1) {
            return size;
        }

        size = 0;
        if (data.getUri() != null) {
            size += CodedOutputStream.computeStringSize(1, data.getUri());
        }

        if (data.getGroupVersion() != null) {
            size += CodedOutputStream.computeStringSize(2, data.getGroupVersion());
        }

        // Unknown fields count toward the total because writeTo emits them too.
        size += data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * No field is required, so any entity passes.
     */
    public boolean isInitialized() {

        return true;
    }

}
