/*
 * Reads and writes a RemoveFromBlacklistV5ReqArgs in protobuf wire format, where the only known
 * field is a repeated int32 list of blocked user ids under field 1. parseFrom appends one id for
 * each tag 8. writeTo writes one tag and one varint for each non-null id, followed by the unknown
 * fields. getSerializedSize counts the same bytes and caches the total.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The Class RemoveFromBlacklistV5ReqArgsProtoBuilder.
 */
public class RemoveFromBlacklistV5ReqArgsProtoBuilder extends
        ProtoBuilder<RemoveFromBlacklistV5ReqArgs> {

    /**
     * Instantiates a new remove from blacklist v5 req args proto builder.
     *
     * @param data
     *            the data
     */
    public RemoveFromBlacklistV5ReqArgsProtoBuilder(RemoveFromBlacklistV5ReqArgs data) {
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
            switch (tag) {
                case 0:
                    return;
                // Ids are read only in unpacked form, one tag 8 per element; the packed form of
                // field 1, tag 10, falls through to the unknown fields.
                case 8: {
                    data.putSerializationFieldTag(1);

                    // The list is created on the first id and reused after that, so ids keep their
                    // wire order and any ids already in the list are kept.
                    List<Integer> v = data.getBlockedUserId();
                    if (v == null) {
                        v = new ArrayList<Integer>();
                        data.setBlockedUserId(v);
                    }

                    Integer f = input.readInt32();
                    if (f != null)
                        v.add(f);

                    break;
                }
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

        // A null or empty list writes nothing for field 1; null elements are skipped here and in
        // getSerializedSize alike.
        if (data.getBlockedUserId() != null) {

            for (Integer item : data.getBlockedUserId()) {

                if (item != null) {
                    output.writeInt32(1, item);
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
        // -1 marks an uncomputed size; later calls return the stored total without reading the
        // list again.
        if (size != -1) {
            return size;
        }

        size = 0;

        if (data.getBlockedUserId() != null) {

            for (Integer item : data.getBlockedUserId()) {

                if (item != null) {
                    // For example, ids 5 and 300 take 2 and 3 bytes, 5 in all, because each
                    // element repeats the one-byte tag.
                    size += CodedOutputStream.computeInt32Size(1, item);
                }
            }

        }
        size += data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }
}
