/*
 * Serializes a MultiVideoNetInfo's ip and port, both carried as strings, as protobuf fields 1 and
 * 2. parseFrom reads tags until tag 0 and routes unknown tags to the entity's unknown-field store.
 * getSerializedSize totals the encoded bytes once and caches them. writeTo fills that cache, then
 * writes a non-null ip, a non-null port and the stored unknown fields, in that order.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class MultiVideoNetInfoProtoBuilder extends ProtoBuilder<MultiVideoNetInfo> {

    public MultiVideoNetInfoProtoBuilder(MultiVideoNetInfo data) {
        super(data);
    }


    /**
     * -1 means the size has not been computed yet.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public void parseFrom(CodedInputStream input) throws IOException {

        while (true) {
            int tag = input.readTag();
            // Tag 10 is field 1 and tag 18 is field 2, both length-delimited (number*8+2); a
            // second occurrence of a tag overwrites the first value.
            switch (tag) {
                case 0:
                    return;
                default: {
                    data.getUnknownFields().parseUnknownField(tag, input);
                    break;
                }
                case 10: {
                    data.putSerializationFieldTag(1);
                    data.setIp(input.readString());
                    break;
                }
                case 18: {
                    data.putSerializationFieldTag(2);
                    data.setPort(input.readString());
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

        getSerializedSize();
        if (data.getIp() != null) {
            output.writeString(1, data.getIp());
        }
        if (data.getPort() != null) {
            output.writeString(2, data.getPort());
        }


        data.getUnknownFields().writeUnknownField(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size == -1) {
            size = 0;
            // The size is summed as a long and narrowed to int when stored; a port of "8080" adds
            // 6 bytes: one tag byte, one length byte and four characters.
            long memoizedSerializedSize = size;
            if (data.getIp() != null) {
                memoizedSerializedSize += CodedOutputStream.computeStringSize(1, data.getIp());
            }
            if (data.getPort() != null) {
                memoizedSerializedSize += CodedOutputStream.computeStringSize(2, data.getPort());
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
