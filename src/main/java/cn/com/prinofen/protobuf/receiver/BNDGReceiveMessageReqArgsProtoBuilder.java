/*
 * Converts a message argument object with twelve fields (group URI, sender id, content type, time,
 * message id, alert index, three flags, content, nickname, sender URI) to and from the protobuf
 * wire format. parseFrom reads tags until it gets 0, stores each known field on data and records
 * its field number with putSerializationFieldTag, and keeps other tags in the unknown-field set.
 * getSerializedSize sums the encoded size of the present fields once and caches it. writeTo fills
 * that cache, then writes the same fields in field-number order, followed by the unknown fields,
 * so the two methods must share the same presence tests.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class BNDGReceiveMessageReqArgsProtoBuilder extends
        ProtoBuilder<BNDGReceiveMessageReqArgs> {
    /**
     * -1 means not yet computed. The first getSerializedSize call replaces it, and that value is
     * then returned for the rest of this builder's life, so edits made to data afterwards do not
     * change it.
     */
    private int memoizedSerializedSize;

    public BNDGReceiveMessageReqArgsProtoBuilder(BNDGReceiveMessageReqArgs data) {
        super(data);
        memoizedSerializedSize = -1;
    }

    public void parseFrom(final CodedInputStream input) throws IOException {
        while (true) {
            // A tag is (fieldNumber << 3) | wireType. A value of 0 means the input, or the limit
            // of an enclosing message, is used up, and that ends the loop.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return;
                // 10 = 1 << 3 | 2, which is field 1 with wire type 2 (length-delimited). Every
                // string field here is read with this wire type.
                case 10:
                    data.putSerializationFieldTag(1);
                    data.setFromGroupUri(input.readString());
                    break;
                // 16 = 2 << 3 | 0, which is field 2 as a varint. The int32 and bool fields use
                // wire type 0.
                case 16:
                    data.putSerializationFieldTag(2);
                    data.setSenderUserId(input.readInt32());
                    break;
                case 26:
                    data.putSerializationFieldTag(3);
                    data.setContentType(input.readString());
                    break;
                case 34:
                    data.putSerializationFieldTag(4);
                    data.setSendDatetime(input.readString());
                    break;
                case 42:
                    data.putSerializationFieldTag(5);
                    data.setMessageId(input.readString());
                    break;
                case 48:
                    data.putSerializationFieldTag(6);
                    data.setSecurityAlertIndex(input.readInt32());
                    break;
                // 56, 64 and 72 are fields 7, 8 and 9 as varints, each read as a bool.
                case 56:
                    data.putSerializationFieldTag(7);
                    data.setOfflineMsg(input.readBool());
                    break;
                case 64:
                    data.putSerializationFieldTag(8);
                    data.setFromSmsDown(input.readBool());
                    break;
                case 72:
                    data.putSerializationFieldTag(9);
                    data.setFromSmsUp(input.readBool());
                    break;
                case 82:
                    data.putSerializationFieldTag(10);
                    data.setMessageContent(input.readString());
                    break;
                case 90:
                    data.putSerializationFieldTag(11);
                    data.setNickName(input.readString());
                    break;
                case 98:
                    data.putSerializationFieldTag(12);
                    data.setSenderUri(input.readString());
                    break;
                // Any other tag, including a known field number with a different wire type (for
                // example 8, which is field 1 as a varint), is kept as an unknown field so writeTo
                // can emit it again.
                default:
                    data.getUnknownFields().parseUnknownField(tag, input);
            }
        }
    }

    public void writeTo(final CodedOutputStream output) throws IOException {
        if (!isInitialized()) {
            throw new RuntimeException(
                    "required field is null,so stop write.");
        }
        // 先计算并缓存序列化大小
        getSerializedSize();
        // A string is skipped only when it is null; an empty string is still written as a tag and
        // a zero length.
        if (data.getFromGroupUri() != null) {
            output.writeString(1, data.getFromGroupUri());
        }
        // 0 is the int32 default, so the field is written only when it is nonzero or hasValue(2)
        // is true. getSerializedSize uses the same test, so the cached size matches the bytes
        // written.
        if (data.getSenderUserId() != 0
                || data.hasValue(2)) {
            output.writeInt32(2, data.getSenderUserId());
        }
        if (data.getContentType() != null) {
            output.writeString(3, data.getContentType());
        }
        if (data.getSendDatetime() != null) {
            output.writeString(4, data.getSendDatetime());
        }
        if (data.getMessageId() != null) {
            output.writeString(5, data.getMessageId());
        }
        if (data.getSecurityAlertIndex() != 0
                || data.hasValue(6)) {
            output.writeInt32(6, data.getSecurityAlertIndex());
        }
        // The three boolean fields are written every time, false included.
        if (true) {
            output.writeBool(7, data.isOfflineMsg());
        }
        if (true) {
            output.writeBool(8, data.isFromSmsDown());
        }
        if (true) {
            output.writeBool(9, data.isFromSmsUp());
        }
        if (data.getMessageContent() != null) {
            output.writeString(10, data.getMessageContent());
        }
        if (data.getNickName() != null) {
            output.writeString(11, data.getNickName());
        }
        if (data.getSenderUri() != null) {
            output.writeString(12, data.getSenderUri());
        }
        // Unknown fields gathered by parseFrom go after field 12.
        data.getUnknownFields().writeUnknownField(output);
    }

    public int getSerializedSize() {
        int cachedSize = memoizedSerializedSize;
        if (cachedSize == -1) {
            // The sum is kept in a long and cast to int when stored, so a total above
            // Integer.MAX_VALUE would wrap.
            long size = 0;
            // For example, a fromGroupUri of "abc" adds 1 tag byte, 1 length byte and 3 UTF-8
            // bytes, for 5 in all.
            if (data.getFromGroupUri() != null) {
                size += CodedOutputStream.computeStringSize(1, data
                        .getFromGroupUri());
            }
            if (data.getSenderUserId() != 0
                    || data.hasValue(2)) {
                size += CodedOutputStream.computeInt32Size(2, data
                        .getSenderUserId());
            }
            if (data.getContentType() != null) {
                size += CodedOutputStream.computeStringSize(3, data
                        .getContentType());
            }
            if (data.getSendDatetime() != null) {
                size += CodedOutputStream.computeStringSize(4, data
                        .getSendDatetime());
            }
            if (data.getMessageId() != null) {
                size += CodedOutputStream.computeStringSize(5, data
                        .getMessageId());
            }
            if (data.getSecurityAlertIndex() != 0
                    || data.hasValue(6)) {
                size += CodedOutputStream.computeInt32Size(6, data
                        .getSecurityAlertIndex());
            }
            // Fields 7 to 9 always add 2 bytes each (tag plus value), 6 in total, to match
            // writeTo, which writes them unconditionally.
            if (true) {
                size += CodedOutputStream.computeBoolSize(7, data
                        .isOfflineMsg());
            }
            if (true) {
                size += CodedOutputStream.computeBoolSize(8, data
                        .isFromSmsDown());
            }
            if (true) {
                size += CodedOutputStream.computeBoolSize(9, data
                        .isFromSmsUp());
            }
            if (data.getMessageContent() != null) {
                size += CodedOutputStream.computeStringSize(10, data
                        .getMessageContent());
            }
            if (data.getNickName() != null) {
                size += CodedOutputStream.computeStringSize(11, data
                        .getNickName());
            }
            if (data.getSenderUri() != null) {
                size += CodedOutputStream.computeStringSize(12, data
                        .getSenderUri());
            }
            size += data.getUnknownFields().getSerializedSize();
            cachedSize = (int) size;
            memoizedSerializedSize = cachedSize;
        }
        return cachedSize;
    }

    /**
     * Returns true, so the guard at the top of writeTo never throws for this type.
     */
    public boolean isInitialized() {
        return true;
    }
}
