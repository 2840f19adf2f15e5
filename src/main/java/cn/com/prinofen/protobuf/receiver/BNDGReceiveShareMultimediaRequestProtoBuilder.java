/*
 * Encodes and decodes the shared-multimedia push, in which field 1 is a string and field 2 is an
 * embedded file message. parseFrom builds a new file object, lets a nested builder fill it from
 * the length-limited bytes, and then sets it on data. writeTo and getSerializedSize use the nested
 * builder created in the constructor, so the file must be set on data before this builder is made.
 * Unknown tags are kept and written back after field 2.
 */
package cn.com.prinofen.protobuf.receiver;

import cn.com.prinofen.protobuf.group.DGShareMultimediaFile;
import cn.com.prinofen.protobuf.group.DGShareMultimediaFileProtoBuilder;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class BNDGReceiveShareMultimediaRequestProtoBuilder extends
        ProtoBuilder<BNDGReceiveShareMultimediaRequest> {

    private int memoizedSerializedSize;
    /**
     * Null when data held no file at construction; field 2 is then left out of both the size and
     * the output.
     */
    private DGShareMultimediaFileProtoBuilder builder;

    public BNDGReceiveShareMultimediaRequestProtoBuilder(
            BNDGReceiveShareMultimediaRequest data) {
        super(data);
        builder = null;
        if (data.getShareMultimediaFile() != null) {
            builder = new DGShareMultimediaFileProtoBuilder(data
                    .getShareMultimediaFile());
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
                // 18 = 2 << 3 | 2, which is field 2 as a length-delimited embedded message read
                // through readMessage.
                case 18:
                    data.putSerializationFieldTag(2);
                    DGShareMultimediaFile shareMultimediaFile = new DGShareMultimediaFile();
                    // This local shadows the field of the same name. It only parses and is then
                    // dropped, so the field keeps the builder for the file present at
                    // construction.
                    DGShareMultimediaFileProtoBuilder builder = new DGShareMultimediaFileProtoBuilder(
                            shareMultimediaFile);
                    input.readMessage(builder);
                    data.setShareMultimediaFile(shareMultimediaFile);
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
                // This adds the tag byte, the length varint and the nested builder's size. writeTo
                // calls getSerializedSize first so this figure is cached before anything is
                // written.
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
