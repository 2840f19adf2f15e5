/*
 * Reads and writes a PermissionResponseV5ReqArgs in protobuf wire format with three fields: a user
 * id as field 1, a permission string as field 2 and a ref string as field 3. parseFrom fills the
 * wrapped entity tag by tag. writeTo emits the set fields in ascending number, followed by unknown
 * fields kept from parsing. getSerializedSize counts the same bytes and caches the total.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

/**
 * The Class PermissionResponseV5ReqArgsProtoBuilder.
 */
public class PermissionResponseV5ReqArgsProtoBuilder extends
        ProtoBuilder<PermissionResponseV5ReqArgs> {

    /**
     * Instantiates a new permission response v5 req args proto builder.
     *
     * @param data
     *            the data
     */
    public PermissionResponseV5ReqArgsProtoBuilder(PermissionResponseV5ReqArgs data) {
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
            // Tags 8, 18 and 26 are fields 1, 2 and 3, each computed as field number times eight
            // plus wire type 0 for a varint or 2 for length-delimited data; tag 0 ends the parse.
            switch (tag) {
                case 0:
                    return;
                // A later occurrence of the same tag overwrites the earlier value, because each
                // case calls a plain setter.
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
                case 26: {
                    data.putSerializationFieldTag(3);
                    data.setRef(input.readString());
                    break;
                }
                // Unknown tags are stored here and are rewritten by writeTo after the known
                // fields.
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
        getSerializedSize();

        // A user id of 0 is written only if hasValue(1) is true; the strings are written whenever
        // they are non-null, including empty ones.
        if (data.getUserId() != 0 || data.hasValue(1)) {
            output.writeInt32(1, data.getUserId());
        }
        if (data.getPermission() != null) {
            output.writeString(2, data.getPermission());
        }
        if (data.getRef() != null) {
            output.writeString(3, data.getRef());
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
        // -1 means not yet computed; the stored total is returned on every later call without
        // re-reading the entity.
        if (size != -1) {
            return size;
        }

        size = 0;

        if (data.getUserId() != 0 || data.hasValue(1)) {
            size += CodedOutputStream.computeInt32Size(1, data.getUserId());
        }
        if (data.getPermission() != null) {
            size += CodedOutputStream.computeStringSize(2, data.getPermission());
        }
        if (data.getRef() != null) {
            // For example, a ref of three ASCII characters adds 5 bytes: tag 26, a length of 3,
            // and the three data bytes.
            size += CodedOutputStream.computeStringSize(3, data.getRef());
        }
        size += data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }
}
