/*
 * Converts a DGSendMessageRspArgs to and from the protobuf wire format. parseFrom reads tagged
 * fields into the wrapped data object; getSerializedSize and writeTo emit the same four fields in
 * field-number order, then any unknown fields kept from parsing. The computed size is cached in
 * memoizedSerializedSize.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class DGSendMessageRspArgsProtoBuilder extends ProtoBuilder<DGSendMessageRspArgs> {
    /**
     * -1 means the size has not been computed yet; once set it is never reset, so set every field
     * on data before the first size or write call.
     */
    private int memoizedSerializedSize = -1;

    public DGSendMessageRspArgsProtoBuilder(DGSendMessageRspArgs data) {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        HEAD: while (true) {
            int tag = input.readTag();
            // Each tag is (field number << 3) | wire type: 8 is field 1 as a varint, and 18, 26
            // and 34 are fields 2 to 4 as length-delimited strings. A known field number arriving
            // with another wire type falls to default.
            switch (tag) {
                // Tag 0 is not a valid field tag, so it ends the loop.
                case 0:
                    break HEAD;
                default: {
                    // Unrecognized fields are stored instead of dropped, so writeTo can emit them
                    // again.
                    data.getUnknownFields().parseUnknownField(tag, input);
                    break;
                }
                case 8:
                    data.putSerializationFieldTag(1);
                    data.setStatusCode(input.readInt32());
                    break;
                case 18:
                    data.putSerializationFieldTag(2);
                    data.setTargetGroupUri(input.readString());
                    break;
                case 26:
                    data.putSerializationFieldTag(3);
                    data.setSendDatetime(input.readString());
                    break;
                case 34:
                    data.putSerializationFieldTag(4);
                    data.setMessageId(input.readString());
                    break;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }
        // Fills the size cache before any bytes are written; the returned value is not used here.
        getSerializedSize();
        // A nonzero status such as 404 is always written; a status of 0 is written only when
        // hasValue(1) reports field 1, the same number parseFrom passes to
        // putSerializationFieldTag.
        if (data.getStatusCode() != 0 || data.hasValue(1)) {
            output.writeInt32(1, data.getStatusCode());
        }
        // Null strings are left out of the output, so they read back as null.
        if (data.getTargetGroupUri() != null) {
            output.writeString(2, data.getTargetGroupUri());
        }
        if (data.getSendDatetime() != null) {
            output.writeString(3, data.getSendDatetime());
        }
        if (data.getMessageId() != null) {
            output.writeString(4, data.getMessageId());
        }
        data.getUnknownFields().writeUnknownField(output);
    }

    public boolean isInitialized() {
        return true;
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (data.getStatusCode() != 0 || data.hasValue(1)) {
            size += CodedOutputStream.computeInt32Size(1, data.getStatusCode());
        }
        if (data.getTargetGroupUri() != null) {
            size += CodedOutputStream.computeStringSize(2, data.getTargetGroupUri());
        }
        if (data.getSendDatetime() != null) {
            size += CodedOutputStream.computeStringSize(3, data.getSendDatetime());
        }
        if (data.getMessageId() != null) {
            size += CodedOutputStream.computeStringSize(4, data.getMessageId());
        }

        size += data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }
}
