/*
 * Serializes a PGSearchGroupRsp entity to and from the protobuf wire format. parseFrom reads
 * tagged fields into the entity's setters, getSerializedSize totals the encoded length, and
 * writeTo emits the same fields in ascending field-number order. getSerializedSize and writeTo
 * apply the same presence rule to each field, so both passes cover the same fields. A string is
 * included when it is non-null. An int32 is included when it is nonzero or when hasValue reports
 * its field number. The total is cached in the builder, so one builder reflects the entity as it
 * stood at its first size computation.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class PGSearchGroupRspProtoBuilder extends ProtoBuilder<PGSearchGroupRsp> {
    /**
     * The value -1 means the size is not yet computed. Any other value is the byte total from the
     * first getSerializedSize call, and it is returned unchanged afterwards.
     */
    private int memoizedSerializedSize = -1;

    public PGSearchGroupRspProtoBuilder(PGSearchGroupRsp data) {
        super(data);
    }

    /**
     * Reads tags until readTag yields 0, which ends the loop at end of input. Each tag is the
     * field number times 8 plus the wire type. String fields use wire type 2 and int32 fields use
     * wire type 0, so case 98 is field 12 (12*8+2) and case 40 is field 5 (5*8+0). A field that
     * appears twice keeps the later value, because the setter is simply called again.
     */
    public void parseFrom(final CodedInputStream input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return; // done
                default: {
                    // Any tag with no case here goes to the entity's unknown-field set. This
                    // includes a known field number sent with a different wire type, such as tag 8
                    // for field 1. writeTo appends that set after the known fields, and
                    // getSerializedSize counts it.
                    data.getUnknownFields().parseUnknownField(tag, input);
                    break;
                }
                case 10: {
                    // Marks field number 1 on the entity before the value is set. Every case does
                    // the same with its own number, and these are the numbers that hasValue is
                    // checked with when writing.
                    data.putSerializationFieldTag(1);
                    data.setUri(input.readString());
                    break;
                }
                case 18: {
                    data.putSerializationFieldTag(2);
                    data.setName(input.readString());
                    break;
                }
                case 26: {
                    data.putSerializationFieldTag(3);
                    data.setCategory(input.readString());
                    break;
                }
                case 34: {
                    data.putSerializationFieldTag(4);
                    data.setIntroduce(input.readString());
                    break;
                }
                case 40: {
                    data.putSerializationFieldTag(5);
                    // Int32 fields are read as varints, and zero is stored here like any other
                    // value.
                    data.setCurrentMemberCount(input.readInt32());
                    break;
                }
                case 48: {
                    data.putSerializationFieldTag(6);
                    data.setLimitMemberCount(input.readInt32());
                    break;
                }
                case 56: {
                    data.putSerializationFieldTag(7);
                    data.setValidType(input.readInt32());
                    break;
                }
                case 66: {
                    data.putSerializationFieldTag(8);
                    data.setGetGroupPortraitHds(input.readString());
                    break;
                }
                case 72: {
                    data.putSerializationFieldTag(9);
                    data.setRank(input.readInt32());
                    break;
                }
                case 80: {
                    data.putSerializationFieldTag(10);
                    data.setHot(input.readInt32());
                    break;
                }
                case 90: {
                    data.putSerializationFieldTag(11);
                    data.setProvinceCode(input.readString());
                    break;
                }
                case 98: {
                    data.putSerializationFieldTag(12);
                    data.setCityCode(input.readString());
                    break;
                }
            }
        }
    }

    public void writeTo(final CodedOutputStream output) throws IOException {
        if (!isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }
        // Computes and caches the size before any bytes are written; the returned total is not
        // used by this method.
        getSerializedSize();
        // A null string is left out entirely. An empty string is not null, so it is written as a
        // zero-length field.
        if (data.getUri() != null) {
            output.writeString(1, data.getUri());
        }
        if (data.getName() != null) {
            output.writeString(2, data.getName());
        }
        if (data.getCategory() != null) {
            output.writeString(3, data.getCategory());
        }
        if (data.getIntroduce() != null) {
            output.writeString(4, data.getIntroduce());
        }
        // A nonzero count is always written. Zero is written only when hasValue(5) is true;
        // otherwise field 5 is omitted.
        if ((data.getCurrentMemberCount() != 0 || data.hasValue(5))) {
            output.writeInt32(5, data.getCurrentMemberCount());
        }
        if ((data.getLimitMemberCount() != 0 || data.hasValue(6))) {
            output.writeInt32(6, data.getLimitMemberCount());
        }
        if ((data.getValidType() != 0 || data.hasValue(7))) {
            output.writeInt32(7, data.getValidType());
        }
        if (data.getGetGroupPortraitHds() != null) {
            output.writeString(8, data.getGetGroupPortraitHds());
        }
        if ((data.getRank() != 0 || data.hasValue(9))) {
            output.writeInt32(9, data.getRank());
        }
        if ((data.getHot() != 0 || data.hasValue(10))) {
            output.writeInt32(10, data.getHot());
        }
        if (data.getProvinceCode() != null) {
            output.writeString(11, data.getProvinceCode());
        }
        if (data.getCityCode() != null) {
            output.writeString(12, data.getCityCode());
        }
        // Unknown fields collected by parseFrom go last, after field 12.
        data.getUnknownFields().writeUnknownField(output);
    }

    /**
     * Each condition here mirrors the one for the same field in writeTo, so the total covers the
     * fields writeTo emits plus the unknown-field bytes. For example, a URI of "ab" with nothing
     * else set adds one tag byte, one length byte and two data bytes, 4 in all.
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (data.getUri() != null) {
            size += com.feinno.serialization.protobuf.CodedOutputStream
                    .computeStringSize(1, data.getUri());
        }
        if (data.getName() != null) {
            size += com.feinno.serialization.protobuf.CodedOutputStream
                    .computeStringSize(2, data.getName());
        }
        if (data.getCategory() != null) {
            size += com.feinno.serialization.protobuf.CodedOutputStream
                    .computeStringSize(3, data.getCategory());
        }
        if (data.getIntroduce() != null) {
            size += com.feinno.serialization.protobuf.CodedOutputStream
                    .computeStringSize(4, data.getIntroduce());
        }
        if ((data.getCurrentMemberCount() != 0 || data.hasValue(5))) {
            size += com.feinno.serialization.protobuf.CodedOutputStream
                    .computeInt32Size(5, data.getCurrentMemberCount());
        }
        if ((data.getLimitMemberCount() != 0 || data.hasValue(6))) {
            size += com.feinno.serialization.protobuf.CodedOutputStream
                    .computeInt32Size(6, data.getLimitMemberCount());
        }
        if ((data.getValidType() != 0 || data.hasValue(7))) {
            size += com.feinno.serialization.protobuf.CodedOutputStream
                    .computeInt32Size(7, data.getValidType());
        }
        if (data.getGetGroupPortraitHds() != null) {
            size += com.feinno.serialization.protobuf.CodedOutputStream
                    .computeStringSize(8, data.getGetGroupPortraitHds());
        }
        if ((data.getRank() != 0 || data.hasValue(9))) {
            size += com.feinno.serialization.protobuf.CodedOutputStream
                    .computeInt32Size(9, data.getRank());
        }
        if ((data.getHot() != 0 || data.hasValue(10))) {
            size += com.feinno.serialization.protobuf.CodedOutputStream
                    .computeInt32Size(10, data.getHot());
        }
        if (data.getProvinceCode() != null) {
            size += com.feinno.serialization.protobuf.CodedOutputStream
                    .computeStringSize(11, data.getProvinceCode());
        }
        if (data.getCityCode() != null) {
            size += com.feinno.serialization.protobuf.CodedOutputStream
                    .computeStringSize(12, data.getCityCode());
        }

        size += data.getUnknownFields().getSerializedSize();
        // The total is kept for every later call. If setters run after this point, the stored
        // total no longer reflects the entity.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * No field is required, so writeTo's check lets every entity through. An entity whose fields
     * are all null or zero then encodes to just its unknown fields.
     */
    public boolean isInitialized() {
        return true;
    }

}
