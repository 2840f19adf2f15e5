/*
 * Reads and writes a UserInfoQuotaFrequency as protobuf wire data: one name string and four int32
 * counters under field numbers 1 to 5. parseFrom fills the wrapped entity tag by tag until the
 * input ends and records each field number it sees. writeTo emits the same fields in number order,
 * followed by any unknown fields kept from parsing. getSerializedSize computes the byte length
 * once and caches it in memoizedSerializedSize, and writeTo fills that cache before writing.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class UserInfoQuotaFrequencyProtoBuilder extends ProtoBuilder<UserInfoQuotaFrequency> {
    /**
     * -1 marks the size as not yet computed, since a real size is never negative: an empty message
     * gives 0.
     */
    private int memoizedSerializedSize = -1;

    public UserInfoQuotaFrequencyProtoBuilder(UserInfoQuotaFrequency data) {
        super(data);
    }

    public void parseFrom(CodedInputStream input) throws IOException {
        while (true) {
            // Each tag is the field number shifted left three bits plus the wire type, so 10 is
            // field 1 length-delimited (1<<3|2) and 16 is field 2 varint (2<<3|0); readTag gives 0
            // once input is exhausted.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return;
                case 10:
                    data.putSerializationFieldTag(1);
                    data.setName(input.readString());
                    break;
                case 16:
                    data.putSerializationFieldTag(2);
                    data.setDayLimit(input.readInt32());
                    break;
                case 24:
                    data.putSerializationFieldTag(3);
                    data.setDayCount(input.readInt32());
                    break;
                case 32:
                    data.putSerializationFieldTag(4);
                    data.setMonthLimit(input.readInt32());
                    break;
                case 40:
                    data.putSerializationFieldTag(5);
                    data.setMonthCount(input.readInt32());
                    break;
                default:
                    // Other tags, including a known number with a different wire type such as 8
                    // for field 1, go to the unknown-field set, and writeTo emits them again.
                    data.getUnknownFields().parseUnknownField(tag, input);
            }
        }

    }

    public void writeTo(CodedOutputStream output) throws IOException {
        if (!isInitialized())
            throw new RuntimeException("required field is null,so stop write.");
        getSerializedSize();
        if (data.getName() != null)
            output.writeString(1, data.getName());
        // An int field is left out when it is zero unless hasValue reports its number, so a
        // dayLimit of 0 is written only if hasValue(2) is true.
        if (data.getDayLimit() != 0 || data.hasValue(2))
            output.writeInt32(2, data.getDayLimit());
        if (data.getDayCount() != 0 || data.hasValue(3))
            output.writeInt32(3, data.getDayCount());
        if (data.getMonthLimit() != 0 || data.hasValue(4))
            output.writeInt32(4, data.getMonthLimit());
        if (data.getMonthCount() != 0 || data.hasValue(5))
            output.writeInt32(5, data.getMonthCount());
        data.getUnknownFields().writeUnknownField(output);
    }

    public int getSerializedSize() {
        // After the first computation the cached total is returned for every later call on this
        // builder.
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;
        size = 0;
        if (data.getName() != null)
            size += CodedOutputStream.computeStringSize(1, data.getName());
        if (data.getDayLimit() != 0 || data.hasValue(2))
            size += CodedOutputStream.computeInt32Size(2, data.getDayLimit());
        if (data.getDayCount() != 0 || data.hasValue(3))
            size += CodedOutputStream.computeInt32Size(3, data.getDayCount());
        if (data.getMonthLimit() != 0 || data.hasValue(4))
            size += CodedOutputStream.computeInt32Size(4, data.getMonthLimit());
        if (data.getMonthCount() != 0 || data.hasValue(5))
            size += CodedOutputStream.computeInt32Size(5, data.getMonthCount());
        size += data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public boolean isInitialized() {
        return true;
    }
}
