/*
 * Converts a PGUpdatePersonalInfoReq to and from the protobuf wire format. parseFrom reads tags
 * until tag 0, stores each known field through the entity's setters and keeps unrecognised ones in
 * the unknown-field store. writeTo emits fields 1 to 5 in number order, then the unknown fields.
 * The byte count is computed once and cached in this builder, so the entity must be complete
 * before the first size or write call.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class PGUpdatePersonalInfoReqProtoBuilder extends ProtoBuilder<PGUpdatePersonalInfoReq> {

    /**
     * -1 marks the size as not yet computed.
     */
    private int memoizedSerializedSize = -1;

    public PGUpdatePersonalInfoReqProtoBuilder(PGUpdatePersonalInfoReq data) {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException {

        while (true) {
            // The tag is (field << 3) | wire type. 10 and 18 are fields 1 and 2 as
            // length-delimited strings, and 24, 32 and 40 are fields 3 to 5 as varints; for
            // example, 24 = (3 << 3) | 0.
            int tag = input.readTag();
            switch (tag) {
                // A zero tag means the input is exhausted, so parsing stops.
                case 0:
                    return;
                // This branch runs only when no case label matches, whatever its position. The
                // field is kept so that writeTo re-emits it after the known fields.
                default:
                    this.data.getUnknownFields().parseUnknownField(tag, input);
                    break;
                case 10:
                    data.putSerializationFieldTag(1);
                    this.data.setGroupUri(input.readString());
                    break;
                case 18:
                    data.putSerializationFieldTag(2);
                    this.data.setGroupNickname(input.readString());
                    break;
                case 24:
                    data.putSerializationFieldTag(3);
                    this.data.setSmsRecvPolicy(input.readInt32());
                    break;
                case 32:
                    data.putSerializationFieldTag(4);
                    this.data.setMsgRecvPolicy(input.readInt32());
                    break;
                case 40:
                    data.putSerializationFieldTag(5);
                    this.data.setClientData(input.readInt32());
                    break;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }
        // The result is unused; this call fills the cached size before writing.
        this.getSerializedSize();
        // Null strings are omitted entirely, while an empty string is written with a zero length.
        if (this.data.getGroupUri() != null) {
            output.writeString(1, this.data.getGroupUri());
        }
        if (this.data.getGroupNickname() != null) {
            output.writeString(2, this.data.getGroupNickname());
        }
        // A zero policy is written only when hasValue(3) is true. A value such as 2 is always
        // written and costs 2 bytes: tag 24 plus a one-byte varint.
        if (this.data.getSmsRecvPolicy() != 0 || this.data.hasValue(3)) {
            output.writeInt32(3, this.data.getSmsRecvPolicy());
        }
        if (this.data.getMsgRecvPolicy() != 0 || this.data.hasValue(4)) {
            output.writeInt32(4, this.data.getMsgRecvPolicy());
        }
        // This follows the same rule as fields 3 and 4: zero is written only when hasValue(5) is
        // true.
        if (this.data.getClientData() != 0 || this.data.hasValue(5)) {
            output.writeInt32(5, this.data.getClientData());
        }
        this.data.getUnknownFields().writeUnknownField(output);
    }

    @Override
    public int getSerializedSize() {
        // A cached value is returned as is, without rechecking the entity.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;

        if (this.data.getGroupUri() != null) {
            size += CodedOutputStream.computeStringSize(1, this.data.getGroupUri());
        }
        if (this.data.getGroupNickname() != null) {
            size += CodedOutputStream.computeStringSize(2, this.data.getGroupNickname());
        }
        // Each condition here mirrors one in writeTo, so the computed size equals the bytes
        // written. For example, a nickname of "ab" adds 1 + 1 + 2 = 4 bytes.
        if (this.data.getSmsRecvPolicy() != 0 || this.data.hasValue(3)) {
            size += CodedOutputStream.computeInt32Size(3, this.data.getSmsRecvPolicy());
        }
        if (this.data.getMsgRecvPolicy() != 0 || this.data.hasValue(4)) {
            size += CodedOutputStream.computeInt32Size(4, this.data.getMsgRecvPolicy());
        }
        if (this.data.getClientData() != 0 || this.data.hasValue(5)) {
            size += CodedOutputStream.computeInt32Size(5, this.data.getClientData());
        }
        size += this.data.getUnknownFields().getSerializedSize();
        // The size is cached until this builder is discarded, so the entity must not change after
        // this point.
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * No field is checked, so the result is true for every entity.
     */
    public boolean isInitialized() {
        return true;
    }
}
