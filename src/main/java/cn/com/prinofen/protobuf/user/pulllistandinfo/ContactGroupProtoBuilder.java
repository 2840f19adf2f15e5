/*
 * Reads and writes a ContactGroup in protobuf wire format, with three string fields numbered 1 to
 * 3. parseFrom fills the wrapped entity from a stream, while writeTo and getSerializedSize walk
 * the same three fields in the same order and skip any that are null. Tags the parser does not
 * recognise are kept in the entity's unknown fields and written back after the known ones, so they
 * survive a read-write round trip.
 */
package cn.com.prinofen.protobuf.user.pulllistandinfo;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

public class ContactGroupProtoBuilder extends ProtoBuilder<ContactGroup>
{
    /**
     * Cached byte size of the entity; -1 means not yet computed, and once getSerializedSize stores
     * a value it is kept for the life of this builder.
     */
    private int memoizedSerializedSize = -1;

    public ContactGroupProtoBuilder(cn.com.prinofen.protobuf.user.pulllistandinfo.ContactGroup entity)
    {
        super(entity);
    }

    public void parseFrom(CodedInputStream input) throws java.io.IOException
    {
        while (true)
        {
            // A tag is the field number times eight plus the wire type, so 10 is field 1, 18 field
            // 2 and 26 field 3, all with wire type 2 (length-delimited); 0 ends the loop at the
            // end of the input or of the enclosing message.
            int tag = input.readTag();
            switch (tag)
            {
            case 0:
                return;
            case 10:
                // The field number is passed to the entity before its value is set.
                data.putSerializationFieldTag(1);
                data.setAction(input.readString());
                break;
            case 18:
                data.putSerializationFieldTag(2);
                data.setId(input.readString());
                break;
            case 26:
                data.putSerializationFieldTag(3);
                data.setName(input.readString());
                break;
            default:
                // Any other tag is handed to the unknown-field set, which consumes its value so
                // the loop can read the next tag.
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
        // Fills the size cache before any bytes are written; the returned value is not used here.
        getSerializedSize();
        if (data.getAction() != null)
        {
            output.writeString(1, data.getAction());
        }
        if (data.getId() != null)
        {
            output.writeString(2, data.getId());
        }
        if (data.getName() != null)
        {
            output.writeString(3, data.getName());
        }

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
                // For example an action of "add" adds 5 bytes: one tag byte, one length byte and
                // three characters.
                size += CodedOutputStream.computeStringSize(1, data.getAction());
            }
            if (data.getId() != null)
            {
                size += CodedOutputStream.computeStringSize(2, data.getId());
            }
            if (data.getName() != null)
            {
                size += CodedOutputStream.computeStringSize(3, data.getName());
            }
            size += data.getUnknownFields().getSerializedSize();
            memoizedSerializedSize = (int) size;
        }
        return (int) size;
    }

    /**
     * No field is checked, so this always returns true.
     */
    public boolean isInitialized()
    {
        return true;
    }

}
