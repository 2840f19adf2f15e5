/*
 * Converts a PGGroupListV5ReqArgs to and from protobuf wire format, with version as string field 1
 * and the group type as string field 2. parseFrom sets each field on the wrapped data as its tag
 * arrives, and a repeated tag overwrites the earlier value. writeTo emits the non-null fields in
 * field order, followed by any unknown fields kept from parsing. getSerializedSize computes the
 * same total once and caches it.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class PGGroupListV5ReqArgsProtoBuilder extends ProtoBuilder<PGGroupListV5ReqArgs> {

    /**
     * -1 marks the size as not yet computed; after the first call the stored value is returned
     * without recomputing.
     */
    private int memoizedSerializedSize = -1;

    public PGGroupListV5ReqArgsProtoBuilder(PGGroupListV5ReqArgs data) {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
            case 0:
                return;
            // 10 = field 1 << 3 | wire type 2 (length-delimited); 18 below is field 2 with the
            // same wire type.
            case 10: {
                data.putSerializationFieldTag(1);
                data.setVersion(input.readString());
                break;
            }
            case 18: {
                data.putSerializationFieldTag(2);
                data.setGroupListGrouptype(input.readString());
                break;
            }
            default: {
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
        // Fills the size cache before writing; the returned value is not used here.
        getSerializedSize();
        if (data.getVersion() != null) {
            output.writeString(1, data.getVersion());
        }
        if (data.getGroupListGrouptype() != null) {
            output.writeString(2, data.getGroupListGrouptype());
        }
        data.getUnknownFields().writeUnknownField(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        if (data.getVersion() != null) {
            size += CodedOutputStream.computeStringSize(1, data.getVersion());
        }
        if (data.getGroupListGrouptype() != null) {
            size += CodedOutputStream.computeStringSize(2, data.getGroupListGrouptype());
        }
        // Unknown fields count toward the size because writeTo writes them too.
        size += data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public boolean isInitialized() {
        return true;
    }

}
