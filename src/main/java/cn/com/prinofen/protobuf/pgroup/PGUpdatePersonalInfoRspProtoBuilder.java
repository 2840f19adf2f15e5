/*
 * Converts a PGUpdatePersonalInfoRsp to and from the protobuf wire format. parseFrom loops over
 * tags until tag 0, sending fields 1 to 6 to the entity's setters and keeping anything else in the
 * unknown-field store. writeTo emits fields 1 to 6 in number order and then the unknown fields.
 * getSerializedSize computes the total once and caches it in this builder, so the entity must be
 * complete before the first size or write call.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class PGUpdatePersonalInfoRspProtoBuilder extends ProtoBuilder<PGUpdatePersonalInfoRsp> {

    /**
     * -1 means the size is not yet computed.
     */
    private int memoizedSerializedSize = -1;

    public PGUpdatePersonalInfoRspProtoBuilder(PGUpdatePersonalInfoRsp data) {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        while (true) {
            // The tag is (field << 3) | wire type. 10 and 18 are the two string fields, and 24,
            // 32, 40 and 48 are fields 3 to 6 as varints; for example, 48 = (6 << 3) | 0 is the
            // status code.
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 signals the end of input and returns.
                case 0:
                    return;
                // This branch is reached only for tags no case lists. The raw field is kept so
                // that it is written back after the known fields.
                default:
                    this.data.getUnknownFields().parseUnknownField(tag, input);
                    break;
                case 10:
                    // The field number is recorded on the entity before the value is read and
                    // stored.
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
                case 48:
                    data.putSerializationFieldTag(6);
                    this.data.setStatusCode(input.readInt32());
                    break;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }
        // The size is computed and cached here, and the returned value is not used.
        this.getSerializedSize();
        if (this.data.getGroupUri() != null) {
            output.writeString(1, this.data.getGroupUri());
        }
        if (this.data.getGroupNickname() != null) {
            output.writeString(2, this.data.getGroupNickname());
        }
        // A non-zero int field is always written; a zero one is written only when hasValue for
        // that field number is true.
        if (this.data.getSmsRecvPolicy() != 0 || this.data.hasValue(3)) {
            output.writeInt32(3, this.data.getSmsRecvPolicy());
        }
        if (this.data.getMsgRecvPolicy() != 0 || this.data.hasValue(4)) {
            output.writeInt32(4, this.data.getMsgRecvPolicy());
        }
        if (this.data.getClientData() != 0 || this.data.hasValue(5)) {
            output.writeInt32(5, this.data.getClientData());
        }
        // For example, a status code of 200 is written as tag 48 plus a two-byte varint, 3 bytes
        // in total.
        if (this.data.getStatusCode() != 0 || this.data.hasValue(6)) {
            output.writeInt32(6, this.data.getStatusCode());
        }
        // Unknown fields follow all known fields, so their position relative to the known fields
        // is not preserved.
        this.data.getUnknownFields().writeUnknownField(output);
    }

    @Override
    public int getSerializedSize() {
        // Once cached, the size is returned without looking at the entity again.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;

        // Each condition mirrors writeTo so that the size matches the written bytes. For example,
        // a group URI of 10 ASCII characters adds 1 tag byte, 1 length byte and 10 content bytes,
        // 12 in all.
        if (this.data.getGroupUri() != null) {
            size += CodedOutputStream.computeStringSize(1, this.data.getGroupUri());
        }
        if (this.data.getGroupNickname() != null) {
            size += CodedOutputStream.computeStringSize(2, this.data.getGroupNickname());
        }
        if (this.data.getSmsRecvPolicy() != 0 || this.data.hasValue(3)) {
            size += CodedOutputStream.computeInt32Size(3, this.data.getSmsRecvPolicy());
        }
        if (this.data.getMsgRecvPolicy() != 0 || this.data.hasValue(4)) {
            size += CodedOutputStream.computeInt32Size(4, this.data.getMsgRecvPolicy());
        }
        if (this.data.getClientData() != 0 || this.data.hasValue(5)) {
            size += CodedOutputStream.computeInt32Size(5, this.data.getClientData());
        }
        // Field 6 uses the same zero-or-hasValue rule as fields 3 to 5.
        if (this.data.getStatusCode() != 0 || this.data.hasValue(6)) {
            size += CodedOutputStream.computeInt32Size(6, this.data.getStatusCode());
        }
        size += this.data.getUnknownFields().getSerializedSize();
        // The total stays cached for the builder's lifetime, so later entity changes are not
        // counted.
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * No required-field check is made, so every entity passes.
     */
    public boolean isInitialized() {
        return true;
    }
}
