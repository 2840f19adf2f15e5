/*
 * Reads and writes DGSendMultimediaRspArgs in protobuf form: parseFrom fills the status, group
 * URI, send time and message ID from tagged input, and writeTo emits them as fields 1 to 4
 * followed by preserved unknown fields. getSerializedSize sums the same fields and caches the
 * total.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class DGSendMultimediaRspArgsProtoBuilder extends ProtoBuilder<DGSendMultimediaRspArgs> {
    /**
     * -1 marks the size as uncomputed; the cached total is never cleared, so later edits to data
     * are not counted.
     */
    private int memoizedSerializedSize = -1;

    public DGSendMultimediaRspArgsProtoBuilder(DGSendMultimediaRspArgs data) {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        HEAD: while (true) {
            int tag = input.readTag();
            // Tag 8 is field 1 encoded as a varint; 18, 26 and 34 are fields 2, 3 and 4 encoded as
            // length-delimited strings.
            switch (tag) {
                // A zero tag cannot name a field, so reading stops here.
                case 0:
                    break HEAD;
                default: {
                    // Fields this class does not know are saved for writeTo to re-emit.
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
        // Computes and caches the size first; the value is discarded here.
        getSerializedSize();
        // A status of 0 is skipped unless hasValue(1) reports field 1, the number parseFrom
        // records with putSerializationFieldTag; nonzero statuses are always written.
        if (data.getStatusCode() != 0 || data.hasValue(1)) {
            output.writeInt32(1, data.getStatusCode());
        }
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
            // For example, a group URI of "abc" adds 5 bytes: 1 tag byte, 1 length byte and 3
            // UTF-8 bytes.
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
