/*
 * Converts a PGUACMsgV5RspArgs to and from the protobuf wire format. parseFrom reads tags until it
 * meets tag 0 and fills the wrapped entity through its setters, keeping unrecognised fields in the
 * entity's unknown-field store. writeTo emits fields 1 to 4 in number order and then those unknown
 * fields. getSerializedSize computes the byte count once and caches it in this builder, so the
 * entity must be fully set before the first size or write call.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class PGUACMsgV5RspArgsProtoBuilder extends ProtoBuilder<PGUACMsgV5RspArgs> {

    /**
     * -1 means the size has not been computed yet, since any real size is zero or more.
     */
    private int memoizedSerializedSize = -1;

    public PGUACMsgV5RspArgsProtoBuilder(PGUACMsgV5RspArgs data) {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        while (true) {
            // A tag packs the field number and wire type as (field << 3) | type. So 8 is field 1
            // as a varint, and 18, 26 and 34 are fields 2 to 4 as length-delimited strings.
            int tag = input.readTag();
            switch (tag) {
                // A zero tag marks the end of input and ends parsing.
                case 0:
                    return;
                // Although it is listed first, this branch is taken only when no case matches. The
                // unrecognised field is kept so that writeTo can emit it again.
                default:
                    this.data.getUnknownFields().parseUnknownField(tag, input);
                    break;
                case 8:
                    data.putSerializationFieldTag(1);
                    this.data.setStatusCode(input.readInt32());
                    break;
                case 18:
                    data.putSerializationFieldTag(2);
                    this.data.setTargetGroupUri(input.readString());
                    break;
                case 26:
                    data.putSerializationFieldTag(3);
                    this.data.setSendDatetime(input.readString());
                    break;
                case 34:
                    data.putSerializationFieldTag(4);
                    this.data.setMessageId(input.readString());
                    break;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }
        // The returned size is discarded here; the call only fills the cached size before anything
        // is written.
        this.getSerializedSize();
        // A non-zero status code is always written, and a zero one only when hasValue(1) is true.
        // For example, 481 takes 3 bytes: one for tag 8 and two for the varint, since 481 is above
        // 127.
        if (this.data.getStatusCode() != 0 || this.data.hasValue(1)) {
            output.writeInt32(1, this.data.getStatusCode());
        }
        // A null string is skipped, but an empty string is still written as its tag plus a zero
        // length.
        if (this.data.getTargetGroupUri() != null) {
            output.writeString(2, this.data.getTargetGroupUri());
        }
        if (this.data.getSendDatetime() != null) {
            output.writeString(3, this.data.getSendDatetime());
        }
        if (this.data.getMessageId() != null) {
            output.writeString(4, this.data.getMessageId());
        }
        this.data.getUnknownFields().writeUnknownField(output);
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;

        // These conditions must match writeTo so that the size equals the bytes written. For
        // example, a messageId of "abc" adds 1 tag byte, 1 length byte and 3 content bytes, 5 in
        // all.
        if (this.data.getStatusCode() != 0 || this.data.hasValue(1)) {
            size += CodedOutputStream.computeInt32Size(1, this.data.getStatusCode());
        }
        if (this.data.getTargetGroupUri() != null) {
            size += CodedOutputStream.computeStringSize(2, this.data.getTargetGroupUri());
        }
        if (this.data.getSendDatetime() != null) {
            size += CodedOutputStream.computeStringSize(3, this.data.getSendDatetime());
        }
        if (this.data.getMessageId() != null) {
            size += CodedOutputStream.computeStringSize(4, this.data.getMessageId());
        }
        size += this.data.getUnknownFields().getSerializedSize();
        // The size stays cached for this builder's lifetime, so setter calls made on the entity
        // afterwards do not change it.
        this.memoizedSerializedSize = size;
        return size;
    }

    public boolean isInitialized() {
        return true;
    }
}
