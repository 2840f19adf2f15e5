/*
 * Encodes and decodes a MultiVideoMember in protobuf wire format. parseFrom loops over tags,
 * stores the three string fields and keeps unrecognized tags in the entity's unknown-field store.
 * getSerializedSize and writeTo walk the same fields in number order and skip nulls. writeTo first
 * fills the cached size, then writes fields 1 to 3 and finally the unknown fields.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class MultiVideoMemberProtoBuilder extends ProtoBuilder<MultiVideoMember> {

    public MultiVideoMemberProtoBuilder(MultiVideoMember data) {
        super(data);
    }


    /**
     * Holds -1 until the first size computation, then the cached total; nothing here resets it, so
     * a change to the entity after that call leaves the old size in place.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public void parseFrom(CodedInputStream input) throws IOException {

        while (true) {
            int tag = input.readTag();
            // Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2 (1*8+2, 2*8+2, 3*8+2); a
            // repeated tag calls the setter again, so the last value wins.
            switch (tag) {
                case 0:
                    return;
                default: {
                    data.getUnknownFields().parseUnknownField(tag, input);
                    break;
                }
                case 10: {
                    data.putSerializationFieldTag(1);
                    data.setUri(input.readString());
                    break;
                }
                case 18: {
                    data.putSerializationFieldTag(2);
                    data.setVssrc(input.readString());
                    break;
                }
                case 26: {
                    data.putSerializationFieldTag(3);
                    data.setAssrc(input.readString());
                    break;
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
        if (data.getVssrc() != null) {
            output.writeString(2, data.getVssrc());
        }
        if (data.getAssrc() != null) {
            output.writeString(3, data.getAssrc());
        }


        data.getUnknownFields().writeUnknownField(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size == -1) {
            size = 0;
            long memoizedSerializedSize = size;
            if (data.getUri() != null) {
                memoizedSerializedSize += CodedOutputStream.computeStringSize(1, data.getUri());
            }
            if (data.getVssrc() != null) {
                memoizedSerializedSize += CodedOutputStream.computeStringSize(2, data.getVssrc());
            }
            if (data.getAssrc() != null) {
                memoizedSerializedSize += CodedOutputStream.computeStringSize(3, data.getAssrc());
            }

            // Example: uri "ab" alone gives 1 tag byte, 1 length byte and 2 data bytes, so 4, plus
            // whatever the unknown fields add.
            memoizedSerializedSize += data.getUnknownFields().getSerializedSize();
            size = (int) memoizedSerializedSize;
            this.memoizedSerializedSize = size;
        }
        return size;
    }

    public boolean isInitialized() {

        return true;
    }
}
