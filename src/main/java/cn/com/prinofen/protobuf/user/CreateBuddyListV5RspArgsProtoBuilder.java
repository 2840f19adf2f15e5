/*
 * Converts a CreateBuddyListV5RspArgs to protobuf wire bytes and back. parseFrom reads tagged
 * fields into the wrapped entity and keeps tags it does not recognise in the entity's
 * unknown-field set. writeTo emits fields 1 to 4 in order and then those unknown fields.
 * getSerializedSize applies the same presence tests as writeTo, so the size it reports matches the
 * bytes written.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class CreateBuddyListV5RspArgsProtoBuilder extends ProtoBuilder<CreateBuddyListV5RspArgs> {

    public CreateBuddyListV5RspArgsProtoBuilder(CreateBuddyListV5RspArgs target) {
        super(target);

    }

    public void parseFrom(CodedInputStream input) throws IOException {
        int tag;
        // Reads until readTag returns 0. Each tag packs the field number and wire type as
        // number*8+type.
        while ((tag = input.readTag()) != 0) {
            switch (tag) {
            // 8 is field 1 with wire type 0 (varint). 18, 24 and 34 decode the same way to fields
            // 2, 3 and 4, with the strings using type 2.
            case 8:// 1:statusCode
                data.putSerializationFieldTag(1);
                data.setStatusCode(input.readInt32());
                break;
            case 18:// 2:contactsVersion
                data.putSerializationFieldTag(2);
                data.setContactsVersion(input.readString());
                break;
            case 24:// 3:buddyListId
                data.putSerializationFieldTag(3);
                data.setBuddyListId(input.readInt32());
                break;

            case 34:// 4:buddyListName
                data.putSerializationFieldTag(4);
                data.setBuddyListName(input.readString());
                break;
            // Unrecognised fields are kept rather than dropped, so writeTo can send them back out
            // after the known ones.
            default:
                data.getUnknownFields().parseUnknownField(tag, input);
                break;
            }
        }

    }

    public void writeTo(CodedOutputStream output) throws IOException {
        if (!isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }
        // Fills the size cache before any bytes go out; the returned value is not used here.
        getSerializedSize();
        // not required msg add this line;
        if (data.getStatusCode() != 0 || data.hasValue(1)) {
            output.writeInt32(1, data.getStatusCode());
        }
        if (data.getContactsVersion() != null) {
            output.writeString(2, data.getContactsVersion());
        }
        if (data.getBuddyListId() != 0 || data.hasValue(3)) {
            output.writeInt32(3, data.getBuddyListId());
        }
        if (data.getBuddyListName() != null) {
            output.writeString(4, data.getBuddyListName());
        }

        data.getUnknownFields().writeUnknownField(output);
    }

    /**
     * -1 marks the size as not yet computed.
     */
    private int memoizedSerializedSize = -1 ;

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // not required msg add this line
        if (data.getStatusCode() != 0 || data.hasValue(1)) {
            size += CodedOutputStream.computeInt32Size(1, data.getStatusCode());
        }
        if (data.getContactsVersion() != null) {
            size += CodedOutputStream.computeStringSize(2, data.getContactsVersion());
        }

        if (data.getBuddyListId() != 0 || data.hasValue(3)) {
            size += CodedOutputStream.computeInt32Size(3, data.getBuddyListId());
        }

        if (data.getBuddyListName() != null) {
            size += CodedOutputStream.computeStringSize(4, data.getBuddyListName());
        }

        size += data.getUnknownFields().getSerializedSize();
        // The cache lasts for the life of this builder, so edits to the entity after the first
        // call are not counted.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * No field is required, so writeTo proceeds for any combination of set and unset fields.
     */
    public boolean isInitialized() {

        return true;
    }

}
