/*
 * Encodes and decodes the share-content push, in which field 1 is a string and field 2 is an
 * embedded message handled by a nested builder. Decoding creates a fresh share-content object,
 * lets its own builder fill it from the length-limited bytes, then attaches it to data. Encoding
 * and sizing use the nested builder made in the constructor, so the share content must be set on
 * data before this builder is created; content set later is neither sized nor written.
 */
package cn.com.prinofen.protobuf.receiver;

import cn.com.prinofen.protobuf.group.DGShareContent;
import cn.com.prinofen.protobuf.group.DGShareContentProtoBuilder;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class BNDGReceiveShareContentReqArgsProtoBuilder extends
        ProtoBuilder<BNDGReceiveShareContentReqArgs> {

    private int memoizedSerializedSize;
    /**
     * Null when data had no share content at construction; writeTo and getSerializedSize then both
     * skip field 2.
     */
    private DGShareContentProtoBuilder builder;

    public BNDGReceiveShareContentReqArgsProtoBuilder(
            BNDGReceiveShareContentReqArgs data) {
        super(data);
        builder = null;
        if (data.getShareContent() != null) {
            builder = new DGShareContentProtoBuilder(data.getShareContent());
        }
        memoizedSerializedSize = -1;
    }

    public void parseFrom(final CodedInputStream input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return;
                case 10:
                    data.putSerializationFieldTag(1);
                    data.setFromGroupUri(input.readString());
                    break;
                // 18 = 2 << 3 | 2, which is field 2 as a length-delimited embedded message.
                // readMessage reads the length prefix and lets the nested builder parse exactly
                // that many bytes.
                case 18:
                    data.putSerializationFieldTag(2);
                    DGShareContent shareContent = new DGShareContent();
                    DGShareContentProtoBuilder shareContentProtoBuilder = new DGShareContentProtoBuilder(
                            shareContent);
                    input.readMessage(shareContentProtoBuilder);
                    // Only data is updated here; the builder field still refers to whatever
                    // content existed at construction.
                    data.setShareContent(shareContent);
                    break;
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
        if (data.getFromGroupUri() != null) {
            output.writeString(1, data.getFromGroupUri());
        }
        if (builder != null) {
            output.writeMessage(2, builder);
        }
        data.getUnknownFields().writeUnknownField(output);
    }

    public int getSerializedSize() {
        int cachedSize = memoizedSerializedSize;
        if (cachedSize == -1) {
            long size = 0;
            if (data.getFromGroupUri() != null) {
                size += CodedOutputStream.computeStringSize(1, data
                        .getFromGroupUri());
            }
            if (builder != null) {
                // This counts the tag byte, the length varint and the nested builder's own size,
                // which must equal what writeMessage emits.
                size += CodedOutputStream.computeMessageSize(2, builder);
            }
            size += data.getUnknownFields().getSerializedSize();
            cachedSize = (int) size;
            memoizedSerializedSize = cachedSize;
        }
        return cachedSize;
    }

    public boolean isInitialized() {
        return true;
    }

}
