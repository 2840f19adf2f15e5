/*
 * Encodes and decodes a PGHandleApplicationReq as protobuf, with three string fields (1, 2 and 4)
 * and one int32 field (3). parseFrom sets the wrapped entity from a tag loop until readTag returns
 * 0. writeTo first fills the cached size, then writes the fields in number order followed by the
 * unknown fields. getSerializedSize computes that same byte count once.
 * PGHandleApplicationV5ReqArgsProtoBuilder creates one of these builders for each list element.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class PGHandleApplicationReqProtoBuilder extends ProtoBuilder<PGHandleApplicationReq> {
    /**
     * Cached size, -1 until first computed; after that it is not recomputed on this builder.
     */
    private int memoizedSerializedSize = -1;


    public PGHandleApplicationReqProtoBuilder(PGHandleApplicationReq entity) {
        super(entity);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        int tag = 0;
        while (true) {
            tag = input.readTag();
            switch (tag) {
                case 0:
                    return;
                case 0x0A://1 <groupUri> 
                    data.putSerializationFieldTag(1);
                    data.setGroupUri(input.readString());
                    break;
                case 0x12://2 <applyUserUri> 
                    data.putSerializationFieldTag(2);
                    data.setApplyUserUri(input.readString());
                    break;
                // Tag 0x18 is field 3 with the varint wire type (3 << 3 | 0). An approveAdvice
                // sent with any other wire type falls through to default.
                case 0x18://3 <approveAdvice> 
                    data.putSerializationFieldTag(3);
                    data.setApproveAdvice(input.readInt32());
                    break;
                case 0x22://4 <note> 
                    data.putSerializationFieldTag(4);
                    data.setNote(input.readString());
                    break;				
                // Unmatched tags go to the unknown-field set and are written back after field 4.
                default:
                    data.getUnknownFields().parseUnknownField(tag, input);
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
        if (data.getGroupUri() != null) {
            output.writeString(1, data.getGroupUri());
        }		
        if (data.getApplyUserUri() != null) {
            output.writeString(2, data.getApplyUserUri());
        }
        // A zero value is skipped unless hasValue(3) holds, which is the same test
        // getSerializedSize uses.
        if (data.getApproveAdvice() != 0 || data.hasValue(3)) {
            output.writeInt32(3, data.getApproveAdvice());
        }
        if (data.getNote() != null) {
            output.writeString(4, data.getNote());
        }

        data.getUnknownFields().writeUnknownField(output);
    }

    @Override
    public int getSerializedSize() {
        // For example, groupUri "g1" alone sizes to 1 tag byte + 1 length byte + 2 bytes = 4, and
        // that 4 is returned on every later call.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (data.getGroupUri() != null) {
            size += CodedOutputStream.computeStringSize(1, data.getGroupUri());
        }		
        if (data.getApplyUserUri() != null) {
            size += CodedOutputStream.computeStringSize(2, data.getApplyUserUri());
        }
        if (data.getApproveAdvice() != 0 || data.hasValue(3)) {
            size += CodedOutputStream.computeInt32Size(3, data.getApproveAdvice());
        }
        if (data.getNote() != null) {
            size += CodedOutputStream.computeStringSize(4, data.getNote());
        }

        size += data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public boolean isInitialized() {
        return true;
    }
}
