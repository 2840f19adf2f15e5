/*
 * Converts a ContactRequestV5ReqArgs to and from protobuf wire format. parseFrom reads tags until
 * the stream ends and routes each one to a setter. writeTo emits fields 1 to 9 in ascending order,
 * followed by the stored unknown fields. getSerializedSize adds up the same fields with the same
 * presence tests, so its total matches what writeTo produces. The size is computed once per
 * builder and cached.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class ContactRequestV5ReqArgsProtoBuilder extends ProtoBuilder<ContactRequestV5ReqArgs> {
    public ContactRequestV5ReqArgsProtoBuilder(ContactRequestV5ReqArgs data) {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        while (true) {
            // Tags are (field << 3) | wire type. So 8, 16 and 40 to 72 are fields 1, 2 and 5 to 9
            // as varints (72 = 9 << 3), and 26 and 34 are fields 3 and 4 as length-delimited
            // strings; 0 marks the end of input.
            int fieldTag = input.readTag();

            switch (fieldTag) {
                case 0:
                    return;

                case 8:
                    // Each case records its field number before calling the setter; writeTo's zero
                    // tests fall back on hasValue for that number.
                    data.putSerializationFieldTag(1);
                    data.setUserId(input.readInt32());
                    break;

                case 16:
                    data.putSerializationFieldTag(2);
                    data.setResult(input.readInt32());
                    break;

                case 26:
                    data.putSerializationFieldTag(3);
                    data.setLocalName(input.readString());
                    break;

                case 34:
                    data.putSerializationFieldTag(4);
                    data.setBuddyLists(input.readString());
                    break;

                case 40:
                    data.putSerializationFieldTag(5);
                    data.setOnlineNotify(input.readInt32());
                    break;

                case 48:
                    data.putSerializationFieldTag(6);
                    data.setExposeMobileNo(input.readInt32());
                    break;

                case 56:
                    data.putSerializationFieldTag(7);
                    data.setExposeName(input.readInt32());
                    break;

                case 64:
                    data.putSerializationFieldTag(8);
                    data.setExposeBasicPresence(input.readInt32());
                    break;

                case 72:
                    data.putSerializationFieldTag(9);
                    data.setAcceptInstantMessage(input.readInt32());
                    break;

                default:
                    // Tags not listed are kept as unknown and re-emitted by writeTo after the
                    // known fields. An example is field 1 sent as length-delimited (tag 10).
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

        // Primes the size cache; the result is discarded.
        getSerializedSize();

        // An int field is written when it is non-zero or when hasValue reports it set, so an
        // explicit 0 can still reach the wire.
        if ((data.getUserId() != 0) || (data.hasValue(1))) {
            output.writeInt32(1, data.getUserId());
        }

        if ((data.getResult() != 0) || (data.hasValue(2))) {
            output.writeInt32(2, data.getResult());
        }

        // A null string is left out entirely; an empty string is still written as a tag plus a
        // zero length byte.
        if (data.getLocalName() != null) {
            output.writeString(3, data.getLocalName());
        }

        if (data.getBuddyLists() != null) {
            output.writeString(4, data.getBuddyLists());
        }

        if ((data.getOnlineNotify() != 0) || (data.hasValue(5))) {
            output.writeInt32(5, data.getOnlineNotify());
        }

        if ((data.getExposeMobileNo() != 0) || (data.hasValue(6))) {
            output.writeInt32(6, data.getExposeMobileNo());
        }

        if ((data.getExposeName() != 0) || (data.hasValue(7))) {
            output.writeInt32(7, data.getExposeName());
        }

        if ((data.getExposeBasicPresence() != 0) || (data.hasValue(8))) {
            output.writeInt32(8, data.getExposeBasicPresence());
        }

        if ((data.getAcceptInstantMessage() != 0) || (data.hasValue(9))) {
            output.writeInt32(9, data.getAcceptInstantMessage());
        }

        data.getUnknownFields().writeUnknownField(output);
    }

    /**
     * -1 means not computed. The cache is never reset, so sizes reflect the data as it stood at
     * the first call.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }

        long size = 0;

        // Example: userId 300 gives a one-byte tag and a two-byte varint, 3 bytes in all. A userId
        // of 0 with field 1 unset adds nothing.
        if ((data.getUserId() != 0) || (data.hasValue(1))) {
            size += CodedOutputStream.computeInt32Size(1, data.getUserId());
        }

        if ((data.getResult() != 0) || (data.hasValue(2))) {
            size += CodedOutputStream.computeInt32Size(2, data.getResult());
        }

        if (data.getLocalName() != null) {
            // Example: a localName of "abc" adds 1 tag byte, 1 length byte and 3 UTF-8 bytes, 5 in
            // all.
            size += CodedOutputStream.computeStringSize(3, data.getLocalName());
        }

        if (data.getBuddyLists() != null) {
            size += CodedOutputStream.computeStringSize(4, data.getBuddyLists());
        }

        if ((data.getOnlineNotify() != 0) || (data.hasValue(5))) {
            size += CodedOutputStream.computeInt32Size(5, data.getOnlineNotify());
        }

        if ((data.getExposeMobileNo() != 0) || (data.hasValue(6))) {
            size += CodedOutputStream.computeInt32Size(6, data.getExposeMobileNo());
        }

        if ((data.getExposeName() != 0) || (data.hasValue(7))) {
            size += CodedOutputStream.computeInt32Size(7, data.getExposeName());
        }

        if ((data.getExposeBasicPresence() != 0) || (data.hasValue(8))) {
            size += CodedOutputStream.computeInt32Size(8, data.getExposeBasicPresence());
        }

        if ((data.getAcceptInstantMessage() != 0) || (data.hasValue(9))) {
            size += CodedOutputStream.computeInt32Size(9, data.getAcceptInstantMessage());
        }

        size += data.getUnknownFields().getSerializedSize();
        // Summed as a long and narrowed to int for both the cache and the return value.
        memoizedSerializedSize = (int) size;

        return (int) size;
    }

    /**
     * Returns true unconditionally; writeTo checks it before writing anything.
     */
    public boolean isInitialized() {
        return true;
    }
}
