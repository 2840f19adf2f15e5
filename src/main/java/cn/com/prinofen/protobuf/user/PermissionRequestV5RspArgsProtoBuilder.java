/*
 * Reads and writes a PermissionRequestV5RspArgs in protobuf wire format: a status code as field 1,
 * a contacts version as field 2, and repeated PermissionRequestV5Rsp messages as field 3, each of
 * which is handed to a PermissionRequestV5RspProtoBuilder. parseFrom fills the wrapped entity tag
 * by tag. writeTo emits the known fields in ascending number, then any unknown fields kept from
 * parsing. getSerializedSize applies the same inclusion rules as writeTo and caches the total.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The Class PermissionRequestV5RspArgsProtoBuilder.
 */
public class PermissionRequestV5RspArgsProtoBuilder extends
        ProtoBuilder<PermissionRequestV5RspArgs> {

    /**
     * Instantiates a new permission request v5 rsp args proto builder.
     *
     * @param data
     *            the data
     */
    public PermissionRequestV5RspArgsProtoBuilder(PermissionRequestV5RspArgs data) {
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
        // A tag is the field number shifted left three bits plus the wire type, so 8 is field 1 as
        // a varint, and 18 and 26 are fields 2 and 3 as length-delimited data.
        for ( ;; ) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 is not a valid field, so it ends the parse.
                case 0:
                    return;
                case 8: {
                    data.putSerializationFieldTag(1);
                    data.setStatusCode(input.readInt32());
                    break;
                }
                case 18: {
                    data.putSerializationFieldTag(2);
                    data.setContactsVersion(input.readString());
                    break;
                }
                // Each tag 26 appends one element, so a field sent twice yields two items; the
                // list is created only when absent, and items already in it stay.
                case 26: {
                    data.putSerializationFieldTag(3);

                    List<PermissionRequestV5Rsp> v = data.getBuddies();
                    if (v == null) {
                        v = new ArrayList<PermissionRequestV5Rsp>();
                        data.setBuddies(v);
                    }

                    PermissionRequestV5Rsp f = new PermissionRequestV5Rsp();
                    input.readMessage(new PermissionRequestV5RspProtoBuilder(f));
                    v.add(f);

                    break;
                }
                // Any other tag, including a known field number with an unexpected wire type such
                // as 10 for field 1, goes to the unknown fields and is written back after the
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
        // Fills the size cache before anything is written; the returned value is not used here.
        getSerializedSize();

        // A zero status code is skipped unless hasValue(1) is true, so the default 0 of a fresh
        // entity adds no bytes.
        if (data.getStatusCode() != 0 || data.hasValue(1)) {
            output.writeInt32(1, data.getStatusCode());
        }
        if (data.getContactsVersion() != null) {
            output.writeString(2, data.getContactsVersion());
        }

        if (data.getBuddies() != null) {

            for (PermissionRequestV5Rsp item : data.getBuddies()) {

                // Null items are skipped here and in getSerializedSize alike, so the computed size
                // matches the bytes written.
                if (item != null) {
                    output.writeMessage(3, new PermissionRequestV5RspProtoBuilder(item));
                }
            }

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
        // -1 means not yet computed; once set, the cached size is returned without re-reading the
        // entity.
        if (size != -1) {
            return size;
        }

        size = 0;

        if (data.getStatusCode() != 0 || data.hasValue(1)) {
            // For example, status code 5 adds 2 bytes: one for tag 8 and one for the varint.
            size += CodedOutputStream.computeInt32Size(1, data.getStatusCode());
        }
        if (data.getContactsVersion() != null) {
            size += CodedOutputStream.computeStringSize(2, data.getContactsVersion());
        }

        if (data.getBuddies() != null) {

            for (PermissionRequestV5Rsp item : data.getBuddies()) {

                if (item != null) {
                    size += CodedOutputStream.computeMessageSize(3,
                            new PermissionRequestV5RspProtoBuilder(item));
                }

            }

        }

        size += data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }
}
