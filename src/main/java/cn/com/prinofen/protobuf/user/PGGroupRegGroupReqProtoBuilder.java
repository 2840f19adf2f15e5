/*
 * Converts a PGGroupRegGroupReq between its object form and protobuf bytes, with uri as string
 * field 1 and version as string field 2. PGGroupRegV5ReqArgsProtoBuilder uses it for each element
 * of its groups list. parseFrom reads until a zero tag, writeTo skips null strings, and
 * getSerializedSize caches the total length under the same null rules.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class PGGroupRegGroupReqProtoBuilder extends ProtoBuilder<PGGroupRegGroupReq> {

    private int memoizedSerializedSize = -1;

    public PGGroupRegGroupReqProtoBuilder(PGGroupRegGroupReq data) {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
            // Zero ends the loop; when this builder is driven through readMessage, this is where
            // the embedded message's bytes run out.
            case 0:
                return;
            // 10 = field 1 << 3 | wire type 2, the uri string.
            case 10: {
                data.putSerializationFieldTag(1);
                data.setUri(input.readString());
                break;
            }
            case 18: {
                data.putSerializationFieldTag(2);
                data.setVersion(input.readString());
                break;
            }
            default: {
                // Any other tag is kept in the unknown-field set so writeTo can re-emit it after
                // the known fields.
                data.getUnknownFields().parseUnknownField(tag, input);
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
        if (data.getUri() != null) {
            output.writeString(1, data.getUri());
        }
        if (data.getVersion() != null) {
            output.writeString(2, data.getVersion());
        }
        data.getUnknownFields().writeUnknownField(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        if (data.getUri() != null) {
            size += CodedOutputStream.computeStringSize(1, data.getUri());
        }
        if (data.getVersion() != null) {
            size += CodedOutputStream.computeStringSize(2, data.getVersion());
        }
        // Unknown fields are included because writeTo appends them after uri and version.
        size += data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public boolean isInitialized() {
        return true;
    }

}
