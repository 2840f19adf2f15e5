/*
 * Converts a BNDGForeignCreateReqArgs between protobuf bytes and its two string fields, group URI
 * as field 1 and group name as field 2. Parsing stops at tag 0, and unknown tags are kept for
 * writeTo to emit last. The size is computed once and cached, and writeTo fills the cache before
 * writing.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class BNDGForeignCreateReqArgsProtoBuilder extends
        ProtoBuilder<BNDGForeignCreateReqArgs> {

    /**
     * -1 means not yet computed; later calls on this builder reuse the stored total.
     */
    private int memoizedSerializedSize = -1;

    public BNDGForeignCreateReqArgsProtoBuilder(BNDGForeignCreateReqArgs data) {
        super(data);
    }

    /**
     * 填充data的各个field参数
     */
    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // A zero tag marks the end of input and ends parsing.
                case 0:
                    return;
                // 10 and 18 are fields 1 and 2 in length-delimited form (number << 3 | 2).
                case 10:
                    data.putSerializationFieldTag(1);
                    data.setGroupUri(input.readString());
                    break;
                case 18:
                    data.putSerializationFieldTag(2);
                    data.setGroupName(input.readString());
                    break;
                // Other tags are stored as unknown fields rather than failing the parse.
                default:
                    data.getUnknownFields().parseUnknownField(tag, input);
                    break;
            }
        }
    }

    @Override
    public int getSerializedSize() {
        // A cached value other than -1, including 0, is returned directly.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;

        if (data.getGroupUri() != null) {
            size += CodedOutputStream.computeStringSize(1, data.getGroupUri());
        }

        if (data.getGroupName() != null) {
            size += CodedOutputStream.computeStringSize(2, data.getGroupName());
        }
        // Example total: URI of 5 bytes and name of 3 bytes give (1 + 1 + 5) + (1 + 1 + 3) = 12,
        // plus the unknown fields.
        size += data.getUnknownFields().getSerializedSize();

        memoizedSerializedSize = size;
        return size;
    }

    /**
     * 是否初始化
     */
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        if (!isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }
        // Fills the size cache; the result is not used here.
        getSerializedSize();

        if (data.getGroupUri() != null) {
            output.writeString(1, data.getGroupUri());
        }

        if (data.getGroupName() != null) {
            output.writeString(2, data.getGroupName());
        }

        // Unknown fields are written after field 2, in the same order the size counts them.
        data.getUnknownFields().writeUnknownField(output);

    }
}
