/*
 * Encodes and decodes an AddBuddyV5BuddyReq as protobuf wire data for field numbers 1 to 9: five
 * strings and four int32 values. parseFrom loops over tags, copies each recognised value onto the
 * wrapped entity, records its field number, and sends every other tag to the entity's
 * unknown-field set. writeTo writes the present fields in number order and then the unknown
 * fields. getSerializedSize sums the same fields with the same presence tests and caches the total
 * in memoizedSerializedSize.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class AddBuddyV5BuddyReqProtoBuilder extends ProtoBuilder<AddBuddyV5BuddyReq> {
    /**
     * Starts at -1, meaning the size is not yet computed; the first getSerializedSize call
     * replaces it, and nothing here resets it.
     */
    private int memoizedSerializedSize = -1;

    public AddBuddyV5BuddyReqProtoBuilder(AddBuddyV5BuddyReq data) {
        super(data);
    }

    public void parseFrom(CodedInputStream input) throws IOException {
        while (true) {
            // String fields carry wire type 2 and int fields carry wire type 0, so field 4 arrives
            // as tag 32 (4*8+0) and field 5 as tag 42 (5*8+2); readTag yields 0 at the end of
            // input, which ends the loop.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return;
                case 10:
                    data.putSerializationFieldTag(1);
                    data.setUri(input.readString());
                    break;
                case 18:
                    data.putSerializationFieldTag(2);
                    data.setLocalName(input.readString());
                    break;
                case 26:
                    data.putSerializationFieldTag(3);
                    data.setBuddyLists(input.readString());
                    break;
                case 32:
                    data.putSerializationFieldTag(4);
                    data.setOnlineNotify(input.readInt32());
                    break;
                case 42:
                    data.putSerializationFieldTag(5);
                    data.setDesc(input.readString());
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
                    data.setAddBuddyPhraseId(input.readInt32());
                    break;
                case 74:
                    data.putSerializationFieldTag(9);
                    data.setAddBuddyPhrase(input.readString());
                    break;
                default:
                    // Unrecognised tags are stored rather than dropped, so writeTo puts their
                    // contents back out after the known fields.
                    data.getUnknownFields().parseUnknownField(tag, input);
            }
        }

    }

    public void writeTo(CodedOutputStream output) throws IOException {
        if (!isInitialized())
            throw new RuntimeException("required field is null,so stop write.");
        // Fills the cached size before any bytes are written; the returned value is not used in
        // this method.
        getSerializedSize();
        if (data.getUri() != null)
            output.writeString(1, data.getUri());
        if (data.getLocalName() != null)
            output.writeString(2, data.getLocalName());
        if (data.getBuddyLists() != null)
            output.writeString(3, data.getBuddyLists());
        // A zero int is written only when hasValue reports its number. For example, onlineNotify 0
        // with hasValue(4) false emits nothing, while onlineNotify 1 emits tag 32 and one value
        // byte.
        if (data.getOnlineNotify() != 0 || data.hasValue(4))
            output.writeInt32(4, data.getOnlineNotify());
        if (data.getDesc() != null)
            output.writeString(5, data.getDesc());
        if (data.getExposeMobileNo() != 0 || data.hasValue(6))
            output.writeInt32(6, data.getExposeMobileNo());
        if (data.getExposeName() != 0 || data.hasValue(7))
            output.writeInt32(7, data.getExposeName());
        if (data.getAddBuddyPhraseId() != 0 || data.hasValue(8))
            output.writeInt32(8, data.getAddBuddyPhraseId());
        if (data.getAddBuddyPhrase() != null)
            output.writeString(9, data.getAddBuddyPhrase());
        data.getUnknownFields().writeUnknownField(output);
    }

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;
        size = 0;
        // Each test here mirrors the one in writeTo, so the total equals the bytes writeTo emits;
        // changing one without the other breaks that match. With only uri "ab" set, the sum is 4:
        // one tag byte, one length byte and two content bytes.
        if (data.getUri() != null)
            size += CodedOutputStream.computeStringSize(1, data.getUri());
        if (data.getLocalName() != null)
            size += CodedOutputStream.computeStringSize(2, data.getLocalName());
        if (data.getBuddyLists() != null)
            size += CodedOutputStream.computeStringSize(3, data.getBuddyLists());
        if (data.getOnlineNotify() != 0 || data.hasValue(4))
            size += CodedOutputStream.computeInt32Size(4, data.getOnlineNotify());
        if (data.getDesc() != null)
            size += CodedOutputStream.computeStringSize(5, data.getDesc());
        if (data.getExposeMobileNo() != 0 || data.hasValue(6))
            size += CodedOutputStream.computeInt32Size(6, data.getExposeMobileNo());
        if (data.getExposeName() != 0 || data.hasValue(7))
            size += CodedOutputStream.computeInt32Size(7, data.getExposeName());
        if (data.getAddBuddyPhraseId() != 0 || data.hasValue(8))
            size += CodedOutputStream.computeInt32Size(8, data.getAddBuddyPhraseId());
        if (data.getAddBuddyPhrase() != null)
            size += CodedOutputStream.computeStringSize(9, data.getAddBuddyPhrase());
        size += data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Checks no field and reports every instance as ready to write.
     */
    public boolean isInitialized() {
        return true;
    }
}
