/*
 * Reads and writes a PermissionResponseV5RspArgs in protobuf wire format with four fields: a
 * status code (1) and a user id (2) as varints, and a permission (3) and a ref (4) as strings.
 * parseFrom fills the wrapped entity until tag 0. writeTo emits the set fields in ascending number
 * and then the unknown fields kept from parsing. getSerializedSize counts those same bytes and
 * caches the total for later calls.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

/**
 * The Class PermissionResponseV5RspArgsProtoBuilder.
 */
public class PermissionResponseV5RspArgsProtoBuilder extends
        ProtoBuilder<PermissionResponseV5RspArgs> {

    /**
     * Instantiates a new permission response v5 rsp args proto builder.
     *
     * @param data
     *            the data
     */
    public PermissionResponseV5RspArgsProtoBuilder(PermissionResponseV5RspArgs data) {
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
            // Each tag is the field number times eight plus the wire type, so 8 and 16 are varint
            // fields 1 and 2, and 26 and 34 are length-delimited fields 3 and 4.
            switch (tag) {
                case 0:
                    return;
                case 8: {
                    data.putSerializationFieldTag(1);
                    data.setStatusCode(input.readInt32());
                    break;
                }
                case 16: {
                    data.putSerializationFieldTag(2);
                    data.setUserId(input.readInt32());
                    break;
                }
                case 26: {
                    data.putSerializationFieldTag(3);
                    data.setPermission(input.readString());
                    break;
                }
                case 34: {
                    data.putSerializationFieldTag(4);
                    data.setRef(input.readString());
                    break;
                }
                // Any other tag, such as 10 for field 1 sent length-delimited, is kept in the
                // unknown fields rather than rejected.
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
        // Computes and caches the size first; the value is not used here.
        getSerializedSize();

        if (data.getStatusCode() != 0 || data.hasValue(1)) {
            output.writeInt32(1, data.getStatusCode());
        }
        // Each int field checks hasValue with its own field number, so a zero user id is written
        // only when hasValue(2) is true, whatever happens with field 1.
        if (data.getUserId() != 0 || data.hasValue(2)) {
            output.writeInt32(2, data.getUserId());
        }
        if (data.getPermission() != null) {
            output.writeString(3, data.getPermission());
        }
        if (data.getRef() != null) {
            output.writeString(4, data.getRef());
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
        int size = memoizedSerializedSize;
        // -1 marks an uncomputed size; once stored, the total is returned without reading the
        // entity again.
        if (size != -1) {
            return size;
        }

        size = 0;

        if (data.getStatusCode() != 0 || data.hasValue(1)) {
            size += CodedOutputStream.computeInt32Size(1, data.getStatusCode());
        }
        if (data.getUserId() != 0 || data.hasValue(2)) {
            // For example, a user id of 300 adds 3 bytes: tag 16 plus a two-byte varint.
            size += CodedOutputStream.computeInt32Size(2, data.getUserId());
        }
        if (data.getPermission() != null) {
            size += CodedOutputStream.computeStringSize(3, data.getPermission());
        }
        if (data.getRef() != null) {
            size += CodedOutputStream.computeStringSize(4, data.getRef());
        }
        size += data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }
}
