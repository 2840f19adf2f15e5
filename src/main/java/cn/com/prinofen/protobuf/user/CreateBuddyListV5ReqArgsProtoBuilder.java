/*
 * Converts a CreateBuddyListV5ReqArgs, whose only known field is string field 1, to and from
 * protobuf wire format. Unrecognised tags are kept and written back after that field, and the
 * encoded size is computed once and cached.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class CreateBuddyListV5ReqArgsProtoBuilder extends ProtoBuilder<CreateBuddyListV5ReqArgs> {
    public CreateBuddyListV5ReqArgsProtoBuilder(CreateBuddyListV5ReqArgs data) {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        while (true) {
            // Tag 10 is field 1 with wire type 2 ((1 << 3) | 2); 0 means the input has ended.
            int fieldTag = input.readTag();

            switch (fieldTag) {
                case 0:
                    return;

                case 10:
                    data.putSerializationFieldTag(1);
                    data.setBuddyListName(input.readString());
                    break;

                default:
                    // Any other tag goes to the unknown-field set so it survives re-encoding.
                    data.getUnknownFields().parseUnknownField(fieldTag, input);
                    break;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }

        getSerializedSize();

        if (data.getBuddyListName() != null) {
            output.writeString(1, data.getBuddyListName());
        }

        data.getUnknownFields().writeUnknownField(output);
    }

    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }

        long size = 0;

        if (data.getBuddyListName() != null) {
            // Example: the name "abc" costs 1 tag byte, 1 length byte and 3 UTF-8 bytes, 5 in all;
            // a null name adds nothing.
            size += CodedOutputStream.computeStringSize(1, data.getBuddyListName());
        }

        size += data.getUnknownFields().getSerializedSize();
        // The cache is set once and never reset, so later changes to the name do not alter the
        // reported size.
        memoizedSerializedSize = (int) size;

        return (int) size;
    }

    public boolean isInitialized() {
        return true;
    }
}
