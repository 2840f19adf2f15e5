/*
 * Reads and writes a ContactRequestV5RspArgs in protobuf wire format for fields 1 to 10. parseFrom
 * dispatches each tag to a setter until the input ends. writeTo outputs the set fields in
 * ascending number, then the unknown fields gathered during parsing. getSerializedSize applies
 * identical presence tests, so its sum equals the bytes writeTo emits. The size is cached in the
 * builder after the first computation.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class ContactRequestV5RspArgsProtoBuilder extends ProtoBuilder<ContactRequestV5RspArgs> {
    public ContactRequestV5RspArgsProtoBuilder(ContactRequestV5RspArgs data) {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        while (true) {
            // Each tag is (field << 3) | wire type. Varint type 0 gives 8, 24, 40, 56, 64 and 72
            // for fields 1, 3, 5, 7, 8 and 9. Length-delimited type 2 gives 18, 34, 50 and 82 for
            // fields 2, 4, 6 and 10. A tag of 0 ends the loop.
            int fieldTag = input.readTag();

            switch (fieldTag) {
                case 0:
                    return;

                case 8:
                    // Every case records its field number before the setter runs; the writer's
                    // zero tests defer to hasValue for that number.
                    data.putSerializationFieldTag(1);
                    data.setStatusCode(input.readInt32());
                    break;

                case 18:
                    data.putSerializationFieldTag(2);
                    data.setContactsVersion(input.readString());
                    break;

                case 24:
                    data.putSerializationFieldTag(3);
                    data.setUserId(input.readInt32());
                    break;

                case 34:
                    data.putSerializationFieldTag(4);
                    data.setUri(input.readString());
                    break;

                case 40:
                    data.putSerializationFieldTag(5);
                    data.setResult(input.readInt32());
                    break;

                case 50:
                    data.putSerializationFieldTag(6);
                    data.setLocaName(input.readString());
                    break;

                case 56:
                    data.putSerializationFieldTag(7);
                    data.setBuddyLists(input.readInt32());
                    break;

                case 64:
                    data.putSerializationFieldTag(8);
                    data.setRelationStatus(input.readInt32());
                    break;

                case 72:
                    data.putSerializationFieldTag(9);
                    data.setOnlineNotify(input.readInt32());
                    break;

                case 82:
                    data.putSerializationFieldTag(10);
                    data.setPermissionValue(input.readString());
                    break;

                default:
                    // Anything else is parked in the unknown-field set and written back unchanged.
                    // An example is field 3 arriving as length-delimited (tag 26).
                    data.getUnknownFields().parseUnknownField(fieldTag, input);
                    break;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }

        // Fills the size cache before output starts; the value itself is not used here.
        getSerializedSize();

        // An int field is emitted when it is non-zero or when hasValue says it was set, so a
        // status of 0 can still be written.
        if ((data.getStatusCode() != 0) || (data.hasValue(1))) {
            output.writeInt32(1, data.getStatusCode());
        }

        // A null string is omitted; an empty one is written as its tag plus a zero length.
        if (data.getContactsVersion() != null) {
            output.writeString(2, data.getContactsVersion());
        }

        if ((data.getUserId() != 0) || (data.hasValue(3))) {
            output.writeInt32(3, data.getUserId());
        }

        if (data.getUri() != null) {
            output.writeString(4, data.getUri());
        }

        if ((data.getResult() != 0) || (data.hasValue(5))) {
            output.writeInt32(5, data.getResult());
        }

        if (data.getLocaName() != null) {
            output.writeString(6, data.getLocaName());
        }

        if ((data.getBuddyLists() != 0) || (data.hasValue(7))) {
            output.writeInt32(7, data.getBuddyLists());
        }

        if ((data.getRelationStatus() != 0) || (data.hasValue(8))) {
            output.writeInt32(8, data.getRelationStatus());
        }

        if ((data.getOnlineNotify() != 0) || (data.hasValue(9))) {
            output.writeInt32(9, data.getOnlineNotify());
        }

        if (data.getPermissionValue() != null) {
            output.writeString(10, data.getPermissionValue());
        }

        data.getUnknownFields().writeUnknownField(output);
    }

    /**
     * -1 means the size has not been computed; the value is never cleared afterwards.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }

        long size = 0;

        // Example: statusCode 200 needs 1 tag byte and 2 varint bytes, 3 bytes. A statusCode of -1
        // is written as a ten-byte varint, 11 bytes in all.
        if ((data.getStatusCode() != 0) || (data.hasValue(1))) {
            size += CodedOutputStream.computeInt32Size(1, data.getStatusCode());
        }

        if (data.getContactsVersion() != null) {
            size += CodedOutputStream.computeStringSize(2, data.getContactsVersion());
        }

        if ((data.getUserId() != 0) || (data.hasValue(3))) {
            size += CodedOutputStream.computeInt32Size(3, data.getUserId());
        }

        if (data.getUri() != null) {
            size += CodedOutputStream.computeStringSize(4, data.getUri());
        }

        if ((data.getResult() != 0) || (data.hasValue(5))) {
            size += CodedOutputStream.computeInt32Size(5, data.getResult());
        }

        if (data.getLocaName() != null) {
            size += CodedOutputStream.computeStringSize(6, data.getLocaName());
        }

        if ((data.getBuddyLists() != 0) || (data.hasValue(7))) {
            size += CodedOutputStream.computeInt32Size(7, data.getBuddyLists());
        }

        if ((data.getRelationStatus() != 0) || (data.hasValue(8))) {
            size += CodedOutputStream.computeInt32Size(8, data.getRelationStatus());
        }

        if ((data.getOnlineNotify() != 0) || (data.hasValue(9))) {
            size += CodedOutputStream.computeInt32Size(9, data.getOnlineNotify());
        }

        if (data.getPermissionValue() != null) {
            // Example: a permissionValue of "rw" adds tag 82 (1 byte), length 2 (1 byte) and 2
            // bytes of text, 4 in all.
            size += CodedOutputStream.computeStringSize(10, data.getPermissionValue());
        }

        size += data.getUnknownFields().getSerializedSize();
        // Accumulated as a long and narrowed to int when cached and returned.
        memoizedSerializedSize = (int) size;

        return (int) size;
    }

    /**
     * Returns true unconditionally; writeTo checks it before writing.
     */
    public boolean isInitialized() {
        return true;
    }
}
