/*
 * Reads and writes an MMOPMultiVideoRsp whose only known field is an int32 status code, field 1.
 * parseFrom fills the entity. writeTo emits the code and then any unknown fields kept from
 * parsing, and getSerializedSize computes and caches the matching byte count.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class MMOPMultiVideoRspProtoBuilder extends ProtoBuilder<MMOPMultiVideoRsp> {

    /**
     * -1 means the size has not been computed; after the first getSerializedSize call the cached
     * value is returned unchanged.
     */
    private int            memoizedSerializedSize = -1;


    /** 构造函数 */
    public MMOPMultiVideoRspProtoBuilder(MMOPMultiVideoRsp data) {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return;
                // 0x08 is field 1 with varint wire type (1 << 3 | 0); a repeated occurrence
                // overwrites the earlier value.
                case 0x00000008:
                    this.data.putSerializationFieldTag(1);
                    this.data.setStatusCode(input.readInt32());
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
        // data.statusCode
        if (this.data.getStatusCode() != 0 || this.data.hasValue(1)) {
            output.writeInt32(1, this.data.getStatusCode());
        }

        this.data.getUnknownFields().writeUnknownField(output);
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size == -1) {
            size = 0;
            /////////////////////////////////////////////////////////////////
            // data.statusCode
            if (this.data.getStatusCode() != 0 || this.data.hasValue(1)) {
                size += CodedOutputStream.computeInt32Size(1, this.data.getStatusCode());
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
