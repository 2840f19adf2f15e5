/*
 * Reads and writes an MMStartMultiVideoReq whose only known field is the string mediaType, field
 * 1. parseFrom stores that field and keeps any other tag as an unknown field. writeTo emits
 * mediaType when it is not null and then the unknown fields, and getSerializedSize computes the
 * same total once and caches it.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class MMStartMultiVideoReqProtoBuilder extends ProtoBuilder<MMStartMultiVideoReq> {

    /**
     * -1 means not yet computed; after the first getSerializedSize call the cached value is
     * reused.
     */
    private int            memoizedSerializedSize = -1;


    /** 构造函数 */
    public MMStartMultiVideoReqProtoBuilder(MMStartMultiVideoReq data) {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return;
                // 0x0a is field 1 with length-delimited wire type; a repeated occurrence
                // overwrites the earlier value.
                case 0x0000000a:
                    this.data.putSerializationFieldTag(1);
                    this.data.setMediaType(input.readString());
                    continue;
            }
            this.data.getUnknownFields().parseUnknownField(tag, input);
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }

        getSerializedSize(); // initByteSize
        /////////////////////////////////////////////////////
        // data.mediaType
        if (this.data.getMediaType() != null) {
            output.writeString(1, this.data.getMediaType());
        }

        this.data.getUnknownFields().writeUnknownField(output);
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size == -1) {
            size = 0;
            /////////////////////////////////////////////////////////////////
            // data.mediaType
            if (this.data.getMediaType() != null) {
                // Example: mediaType "video" adds 1 tag byte + 1 length byte + 5 = 7 bytes, and a
                // null mediaType adds nothing.
                size += CodedOutputStream.computeStringSize(1, this.data.getMediaType());
            }

            size += this.data.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
        }
        return size;
    }

    public boolean isInitialized() {
        return true;
    }
}
