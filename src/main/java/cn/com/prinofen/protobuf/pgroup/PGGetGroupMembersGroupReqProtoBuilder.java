/*
 * Encodes and decodes a PGGetGroupMembersGroupReq in protobuf wire format. parseFrom reads tags
 * until it meets a zero tag, filling the entity and passing each embedded member request to a
 * fresh PGGetGroupMembersReqProtoBuilder. writeTo emits the same fields in field-number order.
 * getSerializedSize sums the field sizes once and caches the total in this builder, so the entity
 * should not change while the builder is in use.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PGGetGroupMembersGroupReqProtoBuilder extends ProtoBuilder<PGGetGroupMembersGroupReq>
{
    /**
     * -1 means the size is not yet computed; any other value is returned unchanged, and nothing
     * resets it if the entity is later modified.
     */
    private int memoizedSerializedSize = -1;

    public PGGetGroupMembersGroupReqProtoBuilder(PGGetGroupMembersGroupReq data)
    {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException
    {
        boolean done = false;
        while (!done)
        {
            // Each tag is (field number << 3) | wire type. For example, 10 is field 1
            // length-delimited (1<<3|2) and 18 is field 2 length-delimited (2<<3|2).
            int tag = input.readTag();
            switch (tag)
            {
                // Zero is never a valid field key, and the stream returns it at the end of the
                // input, so it ends the loop.
                case 0:
                    done = true;
                    break;
                case 10:
                {
                    data.putSerializationFieldTag(1);
                    data.setAttributes(input.readString());
                    break;
                }
                case 18:
                {
                    data.putSerializationFieldTag(2);
                    // Repeated field: each tag-18 occurrence appends one entry. The list is
                    // created on first use, and if the entity already held a list, parsed entries
                    // are added after its existing ones.
                    List<PGGetGroupMembersReq> list = data.getGroupMembers();
                    if (list == null)
                    {
                        list = new ArrayList<PGGetGroupMembersReq>();
                        data.setGroupMembers(list);
                    }
                    PGGetGroupMembersReq entity = new PGGetGroupMembersReq();
                    input.readMessage(new PGGetGroupMembersReqProtoBuilder(entity));
                    list.add(entity);
                    break;
                }
                default:
                    // Unrecognised tags are kept in the entity's unknown fields, and writeTo
                    // copies them back out after the known fields.
                    data.getUnknownFields().parseUnknownField(tag, input);
                    break;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException
    {
    	// check if required property (@ProtoMember(isRequired=true)) is null
        if (!isInitialized())
        {
            throw new RuntimeException("required field is null,so stop write.");
        }
        // compute and cache the serialized size before writing
        getSerializedSize();
        // A null attributes string is omitted entirely rather than written as an empty string.
        if (data.getAttributes() != null)
        {
            output.writeString(1, data.getAttributes());
        }
        if (data.getGroupMembers() != null)
        {
            for (PGGetGroupMembersReq groupMembers : data.getGroupMembers())
            {
                // Null entries in the list are skipped here and in getSerializedSize alike, so the
                // computed length matches the bytes written.
                if (groupMembers != null)
                {
                    output.writeMessage(2, new PGGetGroupMembersReqProtoBuilder(groupMembers));
                }
            }
        }
        
        data.getUnknownFields().writeUnknownField(output);
    }

    @Override
    public int getSerializedSize()
    {
        int size = memoizedSerializedSize;
        if (size != -1)
        {
            return size;
        }

        long totalSize = 0L;
        if (data.getAttributes() != null)
        {
            totalSize += CodedOutputStream.computeStringSize(1, data.getAttributes());
        }
        if (data.getGroupMembers() != null)
        {
            for (PGGetGroupMembersReq groupMembers : data.getGroupMembers())
            {
                if (groupMembers != null)
                {
                    totalSize += CodedOutputStream.computeMessageSize(2, new PGGetGroupMembersReqProtoBuilder(groupMembers));
                }
            }
        }

        // Serialized size should wrap 2G.
        size = (int) (totalSize + data.getUnknownFields().getSerializedSize());
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Returns true because no field is required, so writeTo never throws for missing data.
     */
    public boolean isInitialized()
    {
        return true;
    }
}
