/*
 * Decodes and encodes an AddToBlacklistV5RspArgs in protobuf wire format. parseFrom fills the
 * wrapped object from a stream. writeTo emits the set fields in field-number order, and
 * getSerializedSize predicts how many bytes that takes. Field 3 is a repeated nested message,
 * handled by creating an AddToBlacklistV5BlackedRspProtoBuilder for each element both when reading
 * and when writing. Unrecognised tags are kept in the entity's unknown-field set and written back
 * after the known fields. The size is cached in the builder after the first computation.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class AddToBlacklistV5RspArgsProtoBuilder extends ProtoBuilder<AddToBlacklistV5RspArgs> {
    public AddToBlacklistV5RspArgsProtoBuilder(AddToBlacklistV5RspArgs data) {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        // Holds the list being appended to; it is looked up again for every field-3 element, so
        // field-3 entries interleaved with other fields still land in one list.
        java.util.List<cn.com.prinofen.protobuf.user.AddToBlacklistV5BlackedRsp> blackedRsp_repeatedField = null;

        while (true) {
            // Each tag packs field number and wire type as (field << 3) | type, so 8 is field 1 as
            // a varint, and 18 and 26 are fields 2 and 3 as length-delimited data; a tag of 0
            // means the input is exhausted.
            int fieldTag = input.readTag();

            switch (fieldTag) {
                case 0:
                    return;

                case 8:
                    // Records field 1 as seen; writeTo and getSerializedSize also emit a zero
                    // statusCode when hasValue(1) holds.
                    data.putSerializationFieldTag(1);
                    data.setStatusCode(input.readInt32());
                    break;

                case 18:
                    data.putSerializationFieldTag(2);
                    data.setContactsVersion(input.readString());
                    break;

                case 26:
                    data.putSerializationFieldTag(3);

                    // An existing list is reused, so parsing into an object that already holds
                    // entries appends to them instead of replacing them.
                    if (data.getBlackList() == null) {
                        blackedRsp_repeatedField = new java.util.ArrayList<AddToBlacklistV5BlackedRsp>();
                        data.setBlackList(blackedRsp_repeatedField);
                    } else {
                        blackedRsp_repeatedField = data.getBlackList();
                    }

                    cn.com.prinofen.protobuf.user.AddToBlacklistV5BlackedRsp blackedRsp = new cn.com.prinofen.protobuf.user.AddToBlacklistV5BlackedRsp();
                    input.readMessage(new cn.com.prinofen.protobuf.user.AddToBlacklistV5BlackedRspProtoBuilder(
                            blackedRsp));
                    blackedRsp_repeatedField.add(blackedRsp);
                    break;

                default:
                    // Any other tag is stored as unknown so it survives a round trip. This
                    // includes a known field number with an unexpected wire type, such as tag 10
                    // (field 1, length-delimited).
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

        // Fills the size cache before any bytes go out; the returned value is not used here.
        getSerializedSize();

        // A zero status is skipped unless hasValue(1) reports the field as set.
        if ((data.getStatusCode() != 0) || (data.hasValue(1))) {
            output.writeInt32(1, data.getStatusCode());
        }

        if (data.getContactsVersion() != null) {
            output.writeString(2, data.getContactsVersion());
        }

        if (data.getBlackList() != null) {
            for (cn.com.prinofen.protobuf.user.AddToBlacklistV5BlackedRsp blackedRsp : data.getBlackList()) {
                // Null elements are skipped here and in getSerializedSize, so both count the same
                // elements.
                if (blackedRsp != null) {
                    output.writeMessage(3,
                        new cn.com.prinofen.protobuf.user.AddToBlacklistV5BlackedRspProtoBuilder(blackedRsp));
                }
            }
        }

        data.getUnknownFields().writeUnknownField(output);
    }

    /**
     * -1 marks "not yet computed". Once set, it is never cleared, so sizes reflect the data as it
     * stood at the first call.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }

        long size = 0;

        // Example: statusCode 150 costs 1 tag byte plus 2 varint bytes, 3 in all. A negative
        // status is sign-extended to 10 varint bytes, 11 in all.
        if ((data.getStatusCode() != 0) || (data.hasValue(1))) {
            size += CodedOutputStream.computeInt32Size(1, data.getStatusCode());
        }

        if (data.getContactsVersion() != null) {
            size += CodedOutputStream.computeStringSize(2, data.getContactsVersion());
        }

        if (data.getBlackList() != null) {
            for (cn.com.prinofen.protobuf.user.AddToBlacklistV5BlackedRsp blackedRsp : data.getBlackList()) {
                if (blackedRsp != null) {
                    // A fresh nested builder is made for each element, so nested sizes are worked
                    // out anew rather than taken from the builders writeTo creates.
                    size += CodedOutputStream.computeMessageSize(3,
                            new cn.com.prinofen.protobuf.user.AddToBlacklistV5BlackedRspProtoBuilder(
                                blackedRsp));
                }
            }
        }

        size += data.getUnknownFields().getSerializedSize();
        // The sum is kept in a long and narrowed to int when stored and returned.
        memoizedSerializedSize = (int) size;

        return (int) size;
    }

    public boolean isInitialized() {
        return true;
    }
}
