/*
 * Reads and writes a PermissionRequestV5Rsp in protobuf wire format with two fields, a user id as
 * field 1 and a permission string as field 2; PermissionRequestV5RspArgsProtoBuilder uses it for
 * each element of its repeated field 3. parseFrom fills the wrapped entity. writeTo emits the set
 * fields and then any unknown fields. getSerializedSize caches the byte count that writeTo
 * produces.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

/**
 * The Class PermissionRequestV5RspProtoBuilder.
 */
public class PermissionRequestV5RspProtoBuilder extends ProtoBuilder<PermissionRequestV5Rsp> {

    /**
     * Instantiates a new permission request v5 rsp proto builder.
     *
     * @param data
     *            the data
     */
    public PermissionRequestV5RspProtoBuilder(PermissionRequestV5Rsp data) {
        super(data);
    }

    /**
     * Checks if is initialized.
     *
     * @return true, if is initialized
     */
    public boolean isInitialized() {
        return true;
    }

    /** The memoized serialized size. */
    private int memoizedSerializedSize = -1;

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.feinno.serialization.protobuf.ProtoBuilder#parseFrom(com.feinno.
     * serialization.protobuf.CodedInputStream)
     */
    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        for ( ;; ) {
            int tag = input.readTag();
            // Tag 8 is field 1 as a varint and tag 18 is field 2 as length-delimited data; tag 0
            // ends the parse.
            switch (tag) {
                case 0:
                    return;
                case 8: {
                    data.putSerializationFieldTag(1);
                    data.setUserId(input.readInt32());
                    break;
                }
                case 18: {
                    data.putSerializationFieldTag(2);
                    data.setPermission(input.readString());
                    break;
                }
                // Unrecognised tags are kept in the unknown fields and written back after the
                // known fields.
                default:
                    data.getUnknownFields().parseUnknownField(tag, input);
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.feinno.serialization.protobuf.ProtoBuilder#writeTo(com.feinno.serialization
     * .protobuf.CodedOutputStream)
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }
        // Fills the size cache before writing; the returned value is unused.
        getSerializedSize();

        // A user id of 0 is written only when hasValue(1) is true; any other id, including a
        // negative one, is always written.
        if (data.getUserId() != 0 || data.hasValue(1)) {
            output.writeInt32(1, data.getUserId());
        }
        if (data.getPermission() != null) {
            output.writeString(2, data.getPermission());
        }
        data.getUnknownFields().writeUnknownField(output);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.feinno.serialization.protobuf.ProtoBuilder#getSerializedSize()
     */
    @Override
    public int getSerializedSize() {
        // -1 marks an uncomputed size; the first call stores the total, and later calls return it
        // without re-reading the entity.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;

        if (data.getUserId() != 0 || data.hasValue(1)) {
            size += CodedOutputStream.computeInt32Size(1, data.getUserId());
        }
        if (data.getPermission() != null) {
            // For example, a permission of four ASCII characters adds 6 bytes: one tag byte, one
            // length byte and four data bytes.
            size += CodedOutputStream.computeStringSize(2, data.getPermission());
        }
        size += data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }
}
