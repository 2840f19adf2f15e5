/*
 * Encodes and decodes a PGGetGroupMembersGroupRsp in protobuf wire format. parseFrom loops over
 * tags until it meets a zero tag, sets scalar fields directly and decodes each member entry with a
 * new PGGetGroupMembersRspProtoBuilder. writeTo emits fields 1 to 5 in order, followed by any
 * unknown fields. getSerializedSize computes the total under the same per-field conditions as
 * writeTo and caches it in this builder for later calls.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PGGetGroupMembersGroupRspProtoBuilder extends ProtoBuilder<PGGetGroupMembersGroupRsp>
{
    /**
     * -1 marks the size as not yet computed. Once it is set, the cached value is returned even if
     * the entity changes afterwards.
     */
    private int memoizedSerializedSize = -1;

    public PGGetGroupMembersGroupRspProtoBuilder(PGGetGroupMembersGroupRsp data)
    {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException
    {
        boolean done = false;
        while (!done)
        {
            // 8 is field 1 as a varint (1<<3|0). 18, 26 and 34 are fields 2 to 4 as
            // length-delimited strings. 42 is field 5 (5<<3|2), with one embedded member message
            // per occurrence.
            int tag = input.readTag();
            switch (tag)
            {
                // The stream returns a zero tag at the end of its input, which stops the loop.
                case 0:
                    done = true;
                    break;
                case 8:
                {
                    data.putSerializationFieldTag(1);
                    data.setStatusCode(input.readInt32());
                    break;
                }
                case 18:
                {
                    data.putSerializationFieldTag(2);
                    data.setUri(input.readString());
                    break;
                }
                case 26:
                {
                	data.putSerializationFieldTag(3);
                	data.setMemberListMajorVersion(input.readString());
                	break;
                }
                case 34:
                {
                	data.putSerializationFieldTag(4);
                	data.setMemberListMinorVersion(input.readString());
                	break;
                }
                case 42:
                {
                    data.putSerializationFieldTag(5);
                    // Each tag-42 occurrence adds one member. The list is created lazily, and if
                    // the entity already held a list, parsed members are appended to its existing
                    // contents.
                    List<PGGetGroupMembersRsp> list = data.getMembers();
                    if (list == null)
                    {
                        list = new ArrayList<PGGetGroupMembersRsp>();
                        data.setMembers(list);
                    }
                    PGGetGroupMembersRsp entity = new PGGetGroupMembersRsp();
                    input.readMessage(new PGGetGroupMembersRspProtoBuilder(entity));
                    list.add(entity);
                    break;
                }
                default:
                    // Tags not listed above are stored as unknown fields, so writeTo can re-emit
                    // them after the known fields.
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
        // A nonzero statusCode is always written. A zero is written only when hasValue(1) reports
        // field 1 as set; otherwise it is omitted, and a reader falls back to the default 0.
        if (data.getStatusCode() != 0 || data.hasValue(1))
        {
            output.writeInt32(1, data.getStatusCode());
        }
        if (data.getUri() != null)
        {
            output.writeString(2, data.getUri());
        }
        if (data.getMemberListMajorVersion() != null)
        {
        	output.writeString(3, data.getMemberListMajorVersion());
        }
        if (data.getMemberListMinorVersion() != null)
        {
        	output.writeString(4, data.getMemberListMinorVersion());
        }
        if (data.getMembers() != null)
        {
            for (PGGetGroupMembersRsp members : data.getMembers())
            {
                // Null entries are skipped, which keeps the output consistent with the size
                // computed for the same list.
                if (members != null)
                {
                    output.writeMessage(5, new PGGetGroupMembersRspProtoBuilder(members));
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
        // Each condition must match its counterpart in writeTo. Otherwise the cached size will
        // differ from the bytes actually written.
        if (data.getStatusCode() != 0 || data.hasValue(1))
        {
            totalSize += CodedOutputStream.computeInt32Size(1, data.getStatusCode());
        }
        if (data.getUri() != null)
        {
            totalSize += CodedOutputStream.computeStringSize(2, data.getUri());
        }
        if (data.getMemberListMajorVersion() != null)
        {
        	totalSize += CodedOutputStream.computeStringSize(3, data.getMemberListMajorVersion());
        }
        if (data.getMemberListMinorVersion() != null)
        {
        	totalSize += CodedOutputStream.computeStringSize(4, data.getMemberListMinorVersion());
        }
        if (data.getMembers() != null)
        {
            for (PGGetGroupMembersRsp members : data.getMembers())
            {
                if (members != null)
                {
                    totalSize += CodedOutputStream.computeMessageSize(5, new PGGetGroupMembersRspProtoBuilder(members));
                }
            }
        }

        // Serialized size should wrap 2G.
        size = (int) (totalSize + data.getUnknownFields().getSerializedSize());
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Returns true because no field is required, so the check in writeTo passes whatever is null.
     */
    public boolean isInitialized()
    {
        return true;
    }
}
