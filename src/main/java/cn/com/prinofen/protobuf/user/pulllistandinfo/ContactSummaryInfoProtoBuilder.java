/*
 * Serializes a ContactSummaryInfo with eight fields: five strings (1, 3, 4, 5 and 7) and three
 * int32 values (2, 6 and 8). parseFrom dispatches on each tag and hands the field number to the
 * entity before storing the value. writeTo and getSerializedSize visit the fields in number order,
 * skipping null strings and zero ints unless hasValue reports them, then append unknown fields.
 * The computed size is cached per builder instance.
 */
package cn.com.prinofen.protobuf.user.pulllistandinfo;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

public class ContactSummaryInfoProtoBuilder extends ProtoBuilder<ContactSummaryInfo>
{
    /**
     * -1 means the size has not been computed yet; the first computed value is kept for the life
     * of this builder.
     */
    private int memoizedSerializedSize = -1;

    public ContactSummaryInfoProtoBuilder(cn.com.prinofen.protobuf.user.pulllistandinfo.ContactSummaryInfo entity)
    {
        super(entity);
    }

    public void parseFrom(CodedInputStream input) throws java.io.IOException
    {
        while (true)
        {
            // Strings use wire type 2 and ints wire type 0, so field 2 appears as tag 16 (2×8+0),
            // field 3 as tag 26 (3×8+2) and field 8 as tag 64 (8×8+0); a 0 tag ends the message.
            int tag = input.readTag();
            switch (tag)
            {
            case 0:
                return;
            case 10:
                data.putSerializationFieldTag(1);
                data.setAction(input.readString());
                break;
            case 16:
                data.putSerializationFieldTag(2);
                // Field 2 is a varint read as int32.
                data.setUserId(input.readInt32());
                break;
            case 26:
                data.putSerializationFieldTag(3);
                data.setUri(input.readString());
                break;
            case 34:
                data.putSerializationFieldTag(4);
                data.setLocalName(input.readString());
                break;
            case 42:
                data.putSerializationFieldTag(5);
                data.setContactGroupId(input.readString());
                break;
            case 48:
                data.putSerializationFieldTag(6);
                data.setRelationStatus(input.readInt32());
                break;
            case 58:
                data.putSerializationFieldTag(7);
                data.setPermission(input.readString());
                break;
            case 64:
                data.putSerializationFieldTag(8);
                data.setType(input.readInt32());
                break;
            default:
                // Unrecognised tags are kept in the unknown-field set so writeTo can emit them
                // again.
                data.getUnknownFields().parseUnknownField(tag, input);
                break;
            }
        }
    }

    public void writeTo(CodedOutputStream output) throws java.io.IOException
    {
        if (!isInitialized())
        {
            throw new RuntimeException("required field is null,so stop write.");
        }
        // Fills the size cache before writing; the returned value is not needed here.
        getSerializedSize();
        if (data.getAction() != null)
        {
            output.writeString(1, data.getAction());
        }
        // A userId of 0 is written only when hasValue(2) is true; any nonzero value is always
        // written.
        if (data.getUserId() != 0 || data.hasValue(2))
        {
            output.writeInt32(2, data.getUserId());
        }
        if (data.getUri() != null)
        {
            output.writeString(3, data.getUri());
        }
        if (data.getLocalName() != null)
        {
            output.writeString(4, data.getLocalName());
        }
        if (data.getContactGroupId() != null)
        {
            output.writeString(5, data.getContactGroupId());
        }
        // Fields 6 and 8 follow the same rule through hasValue(6) and hasValue(8).
        if (data.getRelationStatus() != 0 || data.hasValue(6))
        {
            output.writeInt32(6, data.getRelationStatus());
        }
        if (data.getPermission() != null)
        {
            output.writeString(7, data.getPermission());
        }
        if (data.getType() != 0 || data.hasValue(8))
        {
            output.writeInt32(8, data.getType());
        }

        // Unknown fields are appended after field 8.
        data.getUnknownFields().writeUnknownField(output);
    }

    @Override
    public int getSerializedSize()
    {
        // Summed in a long and cast to int when cached and returned.
        long size = memoizedSerializedSize;
        if (size == -1)
        {
            size = 0;
            if (data.getAction() != null)
            {
                size += CodedOutputStream.computeStringSize(1, data.getAction());
            }
            if (data.getUserId() != 0 || data.hasValue(2))
            {
                // computeInt32Size covers the tag plus the varint; for example a userId of 300
                // needs one tag byte and two varint bytes, 3 in all.
                size += CodedOutputStream.computeInt32Size(2, data.getUserId());
            }
            if (data.getUri() != null)
            {
                size += CodedOutputStream.computeStringSize(3, data.getUri());
            }
            if (data.getLocalName() != null)
            {
                size += CodedOutputStream.computeStringSize(4, data.getLocalName());
            }
            if (data.getContactGroupId() != null)
            {
                size += CodedOutputStream.computeStringSize(5, data.getContactGroupId());
            }
            if (data.getRelationStatus() != 0 || data.hasValue(6))
            {
                size += CodedOutputStream.computeInt32Size(6, data.getRelationStatus());
            }
            if (data.getPermission() != null)
            {
                // For example a permission of "rw" adds 4 bytes: one tag byte, one length byte and
                // two characters.
                size += CodedOutputStream.computeStringSize(7, data.getPermission());
            }
            if (data.getType() != 0 || data.hasValue(8))
            {
                size += CodedOutputStream.computeInt32Size(8, data.getType());
            }
            size += data.getUnknownFields().getSerializedSize();
            // Cached so later calls, including the one in writeTo, skip the recomputation.
            memoizedSerializedSize = (int) size;
        }
        return (int) size;
    }

    public boolean isInitialized()
    {
        // No field is checked, so this always returns true.
        return true;
    }

}
