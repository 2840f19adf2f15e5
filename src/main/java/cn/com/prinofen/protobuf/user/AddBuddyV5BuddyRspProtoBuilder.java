/*
 * Reads and writes an AddBuddyV5BuddyRsp message in protobuf wire format, covering ten numbered
 * fields: seven strings and three int32 values. parseFrom fills the wrapped message tag by tag.
 * writeTo emits the fields in ascending field number, followed by any unknown fields kept from
 * parsing. getSerializedSize adds up the same fields in the same order and caches the total.
 * writeTo calls getSerializedSize first, so the cache is filled before any bytes go out.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class AddBuddyV5BuddyRspProtoBuilder extends ProtoBuilder<AddBuddyV5BuddyRsp> {

    /**
     * Cached encoded length; -1 means not yet computed. Once set, nothing here resets it, so the
     * size reflects the message as it was at the first getSerializedSize call.
     */
    private int memoizedSerializedSize = -1;

    public AddBuddyV5BuddyRspProtoBuilder(AddBuddyV5BuddyRsp msg) {
        super(msg);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        for (;;) {
            // A tag packs field number and wire type as (field << 3) | type, so 10 is field 1 with
            // type 2 (length-delimited) and 16 is field 2 with type 0 (varint); a tag of 0 means
            // the end of input.
            int tag = input.readTag();
            switch (tag) {
            case 0:
                return;

            case 10: // userId
                // Marks field 1 as present on the message before storing its value.
                this.data.putSerializationFieldTag(1);
                this.data.setUserId(input.readString());
                continue;
            case 16: // statusCode
                this.data.putSerializationFieldTag(2);
                this.data.setStatusCode(input.readInt32());
                continue;
            case 26: // errorReason
                this.data.putSerializationFieldTag(3);
                this.data.setErrorReason(input.readString());
                continue;
            case 34: // uri
                this.data.putSerializationFieldTag(4);
                this.data.setUri(input.readString());
                continue;
            case 42: // localName
                this.data.putSerializationFieldTag(5);
                this.data.setLocalName(input.readString());
                continue;
            case 50: // buddyLists
                this.data.putSerializationFieldTag(6);
                this.data.setBuddyLists(input.readString());
                continue;
            // Tag 56 is 7 << 3 with wire type 0, so relationStatus arrives as a varint int32; tag
            // 72 for field 9 works the same way.
            case 56: // relationStatus
                this.data.putSerializationFieldTag(7);
                this.data.setRelationStatus(input.readInt32());
                continue;
            case 66: // onlineNotify
                this.data.putSerializationFieldTag(8);
                this.data.setOnlineNotify(input.readString());
                continue;
            case 72: // basicServiceStatus
                this.data.putSerializationFieldTag(9);
                this.data.setBasicServiceStatus(input.readInt32());
                continue;
            case 82: // permissionValues
                this.data.putSerializationFieldTag(10);
                this.data.setPermissionValues(input.readString());
                continue;

            // Any other tag is kept in the unknown-field set so writeTo can send it back out, and
            // the loop then reads the next tag. This includes a known field number arriving with a
            // different wire type, such as 11 for field 1.
            default:
                this.data.getUnknownFields().parseUnknownField(tag, input);
            }
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // isInitialized below always returns true, so this check never throws for this message.
        if (!this.isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }
        // Fills the size cache before writing; the returned value is not used here.
        this.getSerializedSize();

        // A null string is skipped entirely, while an empty string is still written as field 1.
        if (this.data.getUserId() != null) {
            output.writeString(1, this.data.getUserId());
        }
        // Zero is the int32 default and is left out unless hasValue(2) reports the field, so a
        // zero that was explicitly marked is still sent.
        if (this.data.getStatusCode() != 0 || this.data.hasValue(2)) {
            output.writeInt32(2, this.data.getStatusCode());
        }
        if (this.data.getErrorReason() != null) {
            output.writeString(3, this.data.getErrorReason());
        }

        if (this.data.getUri() != null) {
            output.writeString(4, this.data.getUri());
        }

        if (this.data.getLocalName() != null) {
            output.writeString(5, this.data.getLocalName());
        }

        if (this.data.getBuddyLists() != null) {
            output.writeString(6, this.data.getBuddyLists());
        }

        if (this.data.getRelationStatus() != 0 || this.data.hasValue(7)) {
            output.writeInt32(7, this.data.getRelationStatus());
        }

        if (this.data.getOnlineNotify() != null) {
            output.writeString(8, this.data.getOnlineNotify());
        }

        if (this.data.getBasicServiceStatus() != 0 || this.data.hasValue(9)) {
            output.writeInt32(9, this.data.getBasicServiceStatus());
        }

        if (this.data.getPermissionValues() != null) {
            output.writeString(10, this.data.getPermissionValues());
        }
        // Unknown fields go last, after all known fields.
        this.data.getUnknownFields().writeUnknownField(output);
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size == -1) {
            // Each condition below mirrors one in writeTo, so the total matches the bytes written;
            // a change to one method must be made in the other too.
            size = 0;

            if (this.data.getUserId() != null) {
                size += CodedOutputStream.computeStringSize(1, this.data.getUserId());
            }
            if (this.data.getStatusCode() != 0 || this.data.hasValue(2)) {
                size += CodedOutputStream.computeInt32Size(2, this.data.getStatusCode());
            }
            if (this.data.getErrorReason() != null) {
                size += CodedOutputStream.computeStringSize(3, this.data.getErrorReason());
            }
            if (this.data.getUri() != null) {
                size += CodedOutputStream.computeStringSize(4, this.data.getUri());
            }
            if (this.data.getLocalName() != null) {
                size += CodedOutputStream.computeStringSize(5, this.data.getLocalName());
            }
            if (this.data.getBuddyLists() != null) {
                size += CodedOutputStream.computeStringSize(6, this.data.getBuddyLists());
            }
            if (this.data.getRelationStatus() != 0 || this.data.hasValue(7)) {
                size += CodedOutputStream.computeInt32Size(7, this.data.getRelationStatus());
            }
            if (this.data.getOnlineNotify() != null) {
                size += CodedOutputStream.computeStringSize(8, this.data.getOnlineNotify());
            }
            if (this.data.getBasicServiceStatus() != 0 || this.data.hasValue(9)) {
                size += CodedOutputStream.computeInt32Size(9, this.data.getBasicServiceStatus());
            }
            if (this.data.getPermissionValues() != null) {
                size += CodedOutputStream.computeStringSize(10, this.data.getPermissionValues());
            }
            size += this.data.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
        }
        return size;
    }

    /**
     * Always reports the message complete, whatever its fields hold.
     */
    public boolean isInitialized() {
        return true;
    }

}
