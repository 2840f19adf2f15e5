/*
 * Converts a PGSearchGroupV5ReqArgs entity to and from the protobuf wire format using nine fields:
 * seven strings and two int32 values, pageNo and pageSize. parseFrom fills the entity through its
 * setters. getSerializedSize sums the encoded length once and caches it in the builder. writeTo
 * emits fields 1 to 9 in order, followed by any unknown fields. Both output passes apply the same
 * inclusion rule: null strings are skipped, and int32 fields are written when nonzero or marked by
 * hasValue.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class PGSearchGroupV5ReqArgsProtoBuilder extends ProtoBuilder<PGSearchGroupV5ReqArgs> {
    /**
     * The value -1 marks the size as not yet computed. Once set, it is returned as is, and no path
     * clears it.
     */
    private int memoizedSerializedSize = -1;

    public PGSearchGroupV5ReqArgsProtoBuilder(PGSearchGroupV5ReqArgs data) {
        super(data);
    }

    /**
     * Loops until readTag returns 0 at end of input. Each tag packs the field number and wire type
     * as number*8+type: 10 is field 1 as a length-delimited string, 32 is field 4 as a varint, and
     * 72 is field 9 as a varint. Fields may arrive in any order, and a repeated field number
     * overwrites the earlier value.
     */
    public void parseFrom(final CodedInputStream input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return; // done
                default: {
                    // Unrecognised tags are kept in the entity's unknown-field set rather than
                    // dropped, and writeTo and getSerializedSize both include that set.
                    data.getUnknownFields().parseUnknownField(tag, input);
                    break;
                }
                case 10: {
                    // Each case marks its field number on the entity before calling the setter,
                    // using the same number that hasValue is later checked with.
                    data.putSerializationFieldTag(1);
                    data.setSid(input.readString());
                    break;
                }
                case 18: {
                    data.putSerializationFieldTag(2);
                    data.setCategory(input.readString());
                    break;
                }
                case 26: {
                    data.putSerializationFieldTag(3);
                    data.setTags(input.readString());
                    break;
                }
                case 32: {
                    data.putSerializationFieldTag(4);
                    // pageNo arrives as a varint, and zero or negative values are stored without
                    // any range check.
                    data.setPageNo(input.readInt32());
                    break;
                }
                case 42: {
                    data.putSerializationFieldTag(5);
                    data.setProvinceCode(input.readString());
                    break;
                }
                case 50: {
                    data.putSerializationFieldTag(6);
                    data.setCityCode(input.readString());
                    break;
                }
                case 58: {
                    data.putSerializationFieldTag(7);
                    data.setResultAttributes(input.readString());
                    break;
                }
                case 66: {
                    data.putSerializationFieldTag(8);
                    data.setKeywords(input.readString());
                    break;
                }
                case 72: {
                    data.putSerializationFieldTag(9);
                    data.setPageSize(input.readInt32());
                    break;
                }
            }
        }
    }

    public void writeTo(final CodedOutputStream output) throws IOException {
        if (!isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }
        // Fills the cached size before writing; the return value is discarded here.
        getSerializedSize();
        if (data.getSid() != null) {
            output.writeString(1, data.getSid());
        }
        if (data.getCategory() != null) {
            output.writeString(2, data.getCategory());
        }
        if (data.getTags() != null) {
            output.writeString(3, data.getTags());
        }
        // A pageNo of 0 is emitted only when hasValue(4) is true, so an unmarked zero produces no
        // field 4 bytes.
        if ((data.getPageNo() != 0 || data.hasValue(4))) {
            output.writeInt32(4, data.getPageNo());
        }
        if (data.getProvinceCode() != null) {
            output.writeString(5, data.getProvinceCode());
        }
        if (data.getCityCode() != null) {
            output.writeString(6, data.getCityCode());
        }
        if (data.getResultAttributes() != null) {
            output.writeString(7, data.getResultAttributes());
        }
        if (data.getKeywords() != null) {
            output.writeString(8, data.getKeywords());
        }
        // pageSize follows the same rule under field 9, the last known field written before the
        // unknown fields.
        if ((data.getPageSize() != 0 || data.hasValue(9))) {
            output.writeInt32(9, data.getPageSize());
        }
        data.getUnknownFields().writeUnknownField(output);
    }

    /**
     * Mirrors writeTo condition by condition, so the total covers the same fields. For example,
     * with only sid set to "abc" and no unknown fields, the total is one tag byte, one length byte
     * and three data bytes, 5 in all.
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (data.getSid() != null) {
            size += com.feinno.serialization.protobuf.CodedOutputStream
                    .computeStringSize(1, data.getSid());
        }
        if (data.getCategory() != null) {
            size += com.feinno.serialization.protobuf.CodedOutputStream
                    .computeStringSize(2, data.getCategory());
        }
        if (data.getTags() != null) {
            size += com.feinno.serialization.protobuf.CodedOutputStream
                    .computeStringSize(3, data.getTags());
        }
        if ((data.getPageNo() != 0 || data.hasValue(4))) {
            size += com.feinno.serialization.protobuf.CodedOutputStream
                    .computeInt32Size(4, data.getPageNo());
        }
        if (data.getProvinceCode() != null) {
            size += com.feinno.serialization.protobuf.CodedOutputStream
                    .computeStringSize(5, data.getProvinceCode());
        }
        if (data.getCityCode() != null) {
            size += com.feinno.serialization.protobuf.CodedOutputStream
                    .computeStringSize(6, data.getCityCode());
        }
        if (data.getResultAttributes() != null) {
            size += com.feinno.serialization.protobuf.CodedOutputStream
                    .computeStringSize(7, data.getResultAttributes());
        }
        if (data.getKeywords() != null) {
            size += com.feinno.serialization.protobuf.CodedOutputStream
                    .computeStringSize(8, data.getKeywords());
        }
        if ((data.getPageSize() != 0 || data.hasValue(9))) {
            size += com.feinno.serialization.protobuf.CodedOutputStream
                    .computeInt32Size(9, data.getPageSize());
        }

        size += data.getUnknownFields().getSerializedSize();
        // The total is stored for every later call on this builder, so changes made to the entity
        // after this point do not alter the result.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Nothing is required, so writeTo accepts an entity with every field null or zero.
     */
    public boolean isInitialized() {
        return true;
    }

}
