/*
 * Reads and writes the status code and session id of an MMStartMultiVideoRsp in protobuf wire
 * format, as fields 1 and 2, and passes any other field through the entity's unknown-field store.
 * parseFrom fills the entity tag by tag. getSerializedSize sums the encoded length and caches it.
 * writeTo fills that cache, emits the known fields in number order and then the unknown ones.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class MMStartMultiVideoRspProtoBuilder extends ProtoBuilder<MMStartMultiVideoRsp> {

    public MMStartMultiVideoRspProtoBuilder(MMStartMultiVideoRsp data) {
        super(data);
    }


    /**
     * Cached byte count, -1 until getSerializedSize first runs; once set it is returned as is, so
     * the entity must not change afterwards if the size is to match what is written.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public void parseFrom(CodedInputStream input) throws IOException {

        while (true) {
            int tag = input.readTag();
            // A tag is field number times 8 plus wire type: 8 is field 1 as a varint and 18 is
            // field 2 length-delimited; the default branch is listed first but takes only
            // unmatched tags.
            switch (tag) {
                case 0:
                    return;
                default: {
                    data.getUnknownFields().parseUnknownField(tag, input);
                    break;
                }
                case 8: {
                    data.putSerializationFieldTag(1);
                    data.setStatusCode(input.readInt32());
                    break;
                }
                case 18: {
                    data.putSerializationFieldTag(2);
                    data.setSessionId(input.readString());
                    break;
                }
            }
        }


    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }

        // The result is unused here; the call fills the size cache before any bytes are written.
        getSerializedSize();
        if (data.getStatusCode() != 0 || data.hasValue(1)) {
            output.writeInt32(1, data.getStatusCode());
        }
        if (data.getSessionId() != null) {
            output.writeString(2, data.getSessionId());
        }


        data.getUnknownFields().writeUnknownField(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size == -1) {
            size = 0;
            long memoizedSerializedSize = size;
            // A zero status is left out unless hasValue(1) is true; a status of 200 costs 3 bytes,
            // one tag byte and a two-byte varint.
            if (data.getStatusCode() != 0 || data.hasValue(1)) {
                memoizedSerializedSize += CodedOutputStream.computeInt32Size(1, data.getStatusCode());
            }
            if (data.getSessionId() != null) {
                memoizedSerializedSize += CodedOutputStream.computeStringSize(2, data.getSessionId());
            }

            memoizedSerializedSize += data.getUnknownFields().getSerializedSize();
            size = (int) memoizedSerializedSize;
            this.memoizedSerializedSize = size;
        }
        return size;
    }

    public boolean isInitialized() {

        return true;
    }
}
