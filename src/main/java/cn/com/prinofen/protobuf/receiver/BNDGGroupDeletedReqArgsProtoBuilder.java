/*
 * Reads and writes BNDGGroupDeletedReqArgs in protobuf wire format. parseFrom loops over tags
 * until tag 0, setting the three string fields and storing anything else as unknown fields.
 * writeTo writes each non-null field in field order, then the unknown fields. getSerializedSize
 * sums the same fields and caches the total.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

/** BNDGGroupDeletedReqArgs序列化类 */
public class BNDGGroupDeletedReqArgsProtoBuilder extends ProtoBuilder<BNDGGroupDeletedReqArgs> {

    public BNDGGroupDeletedReqArgsProtoBuilder(BNDGGroupDeletedReqArgs data) {
        super(data);
    }

    /** 反序列化方法 */
    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
            case 0:
                return;
            // Tags 10, 18 and 26 are fields 1, 2 and 3, each with wire type 2 (field << 3 | 2), so
            // all three are read as strings.
            case 10:
                data.putSerializationFieldTag(1);
                // If a field appears more than once, the last value read replaces the earlier
                // ones.
                data.setGroupUri(input.readString());
                break;
            case 18:
                data.putSerializationFieldTag(2);
                data.setGroupName(input.readString());
                break;
            case 26:
                data.putSerializationFieldTag(3);
                data.setGroupSource(input.readString());
                break;
            default:
                data.getUnknownFields().parseUnknownField(tag, input);
                break;
            }
        }
    }

    /** 序列化方法 */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!isInitialized()) {
            throw new java.lang.RuntimeException("required field is null,so stop write.");
        }
        // Computes and caches the size before writing; the result itself is discarded.
        getSerializedSize();
        if (data.getGroupUri() != null) {
            output.writeString(1, data.getGroupUri());
        }
        if (data.getGroupName() != null) {
            output.writeString(2, data.getGroupName());
        }
        if (data.getGroupSource() != null) {
            output.writeString(3, data.getGroupSource());
        }
        data.getUnknownFields().writeUnknownField(output);
    }

    /**
     * Size cache that uses -1 as the not-computed marker; it is never reset, so changes made to
     * the entity after the first size call are not reflected.
     */
    private int memoizedSerializedSize = -1;

    /** 计算序列化后结果大小 */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;
        else {
            size = 0;
            if (data.getGroupUri() != null) {
                size += CodedOutputStream.computeStringSize(1, data.getGroupUri());
            }
            if (data.getGroupName() != null) {
                size += CodedOutputStream.computeStringSize(2, data.getGroupName());
            }
            if (data.getGroupSource() != null) {
                size += CodedOutputStream.computeStringSize(3, data.getGroupSource());
            }
            // Unknown fields kept by parseFrom add to the size in the same way that writeTo
            // re-emits them.
            size += data.getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }
    }

    /** 检查各级字段 */
    public boolean isInitialized() {
        return true;
    }

}
