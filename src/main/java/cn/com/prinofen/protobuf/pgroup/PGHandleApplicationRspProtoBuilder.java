/*
 * Encodes and decodes a PGHandleApplicationRsp as protobuf, with two string fields (1 and 2) and
 * one int32 field (3). parseFrom fills the wrapped entity until readTag returns 0, and sends
 * unmatched tags to the unknown-field set. writeTo fills the cached size first, then writes the
 * fields in number order followed by the unknown fields. getSerializedSize applies the same
 * presence tests, so its cached total matches the output.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class PGHandleApplicationRspProtoBuilder extends ProtoBuilder<PGHandleApplicationRsp> {
    /**
     * Cached size, -1 until first computed, then reused unchanged by later calls.
     */
    private int memoizedSerializedSize = -1;


    public PGHandleApplicationRspProtoBuilder(PGHandleApplicationRsp entity) {
        super(entity);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        int tag = 0;
        while (true) {
            tag = input.readTag();
            switch (tag) {
                // A tag of 0 marks the end of the input and ends parsing.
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
                // Field 3 is read as a varint, since 0x18 = 3 << 3 | 0. A statusCode sent with
                // another wire type falls through to default.
                case 0x18://3 <statusCode> 
                    data.putSerializationFieldTag(3);
                    data.setStatusCode(input.readInt32());
                    break;				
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
        // A zero statusCode is written only when hasValue(3) holds; otherwise the field is
        // omitted.
        if (data.getStatusCode() != 0 || data.hasValue(3)) {
            output.writeInt32(3, data.getStatusCode());
        }
        data.getUnknownFields().writeUnknownField(output);
    }

    @Override
    public int getSerializedSize() {
        // For example, with both URIs null and a zero statusCode that hasValue(3) does not mark,
        // the total is just the unknown fields' size, and writeTo emits only those fields.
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
        if (data.getStatusCode() != 0 || data.hasValue(3)) {
            size += CodedOutputStream.computeInt32Size(3, data.getStatusCode());
        }
        size += data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public boolean isInitialized() {
        return true;
    }
}
