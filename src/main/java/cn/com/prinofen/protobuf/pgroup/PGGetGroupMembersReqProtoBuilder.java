/*
 * Encodes and decodes a PGGetGroupMembersReq, whose three fields are all strings. parseFrom reads
 * tags until it meets a zero tag and assigns each known field, keeping anything else as unknown
 * fields. writeTo writes the non-null fields in number order and then the unknown ones.
 * getSerializedSize computes the matching total once and caches it, so the entity should be
 * complete before this builder is first used.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class PGGetGroupMembersReqProtoBuilder extends ProtoBuilder<PGGetGroupMembersReq>
{
    /**
     * -1 means not yet computed. The cache is never cleared, so later changes to the entity are
     * not reflected in the size.
     */
    private int memoizedSerializedSize = -1;

    public PGGetGroupMembersReqProtoBuilder(PGGetGroupMembersReq data)
    {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException
    {
        boolean done = false;
        while (!done)
        {
            // All three known fields are length-delimited (wire type 2): 10 = 1<<3|2, 18 = 2<<3|2,
            // 26 = 3<<3|2.
            int tag = input.readTag();
            switch (tag)
            {
                // Zero is never a field key, and the stream returns it at the end of the input, so
                // it ends the loop.
                case 0:
                    done = true;
                    break;
                case 10:
                {
                    data.putSerializationFieldTag(1);
                    data.setGroupUri(input.readString());
                    break;
                }
                case 18:
                {
                    data.putSerializationFieldTag(2);
                    data.setMembersMajorVersion(input.readString());
                    break;
                }
                case 26:
                {
                    data.putSerializationFieldTag(3);
                    data.setMembersMinorVersion(input.readString());
                    break;
                }
                default:
                    // Unknown tags are preserved rather than dropped, and writeTo re-emits them
                    // after field 3.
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
        // A null field is omitted entirely, while an empty string is still written as a field with
        // zero length.
        if (data.getGroupUri() != null)
        {
            output.writeString(1, data.getGroupUri());
        }
        if (data.getMembersMajorVersion() != null)
        {
            output.writeString(2, data.getMembersMajorVersion());
        }
        if (data.getMembersMinorVersion() != null)
        {
            output.writeString(3, data.getMembersMinorVersion());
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
        // Null checks must stay identical to writeTo so the cached size equals the bytes written.
        if (data.getGroupUri() != null)
        {
            totalSize += CodedOutputStream.computeStringSize(1, data.getGroupUri());
        }
        if (data.getMembersMajorVersion() != null)
        {
            totalSize += CodedOutputStream.computeStringSize(2, data.getMembersMajorVersion());
        }
        if (data.getMembersMinorVersion() != null)
        {
            totalSize += CodedOutputStream.computeStringSize(3, data.getMembersMinorVersion());
        }

        // Serialized size should wrap 2G.
        size = (int) (totalSize + data.getUnknownFields().getSerializedSize());
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Returns true because no field is required, so writeTo never throws.
     */
    public boolean isInitialized()
    {
        return true;
    }
}
