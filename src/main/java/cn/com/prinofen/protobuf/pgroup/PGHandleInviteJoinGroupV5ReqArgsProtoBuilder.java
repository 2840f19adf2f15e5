/*
 * Converts PGHandleInviteJoinGroupV5ReqArgs to and from protobuf wire bytes. parseFrom loops over
 * tags until it gets a zero tag, routes fields 1 to 5 to their setters, and hands any other tag to
 * the entity's unknown-field store. writeTo and getSerializedSize visit the same five strings in
 * the same order and skip the same nulls. Unknown fields go last, so the cached size matches the
 * output.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class PGHandleInviteJoinGroupV5ReqArgsProtoBuilder extends
        ProtoBuilder<PGHandleInviteJoinGroupV5ReqArgs>
{
    
    /**
     * Holds the computed size, with -1 meaning not yet computed; after the first computation,
     * later edits to the entity do not change it.
     */
    private int memoizedSerializedSize = -1;
    
    public PGHandleInviteJoinGroupV5ReqArgsProtoBuilder(PGHandleInviteJoinGroupV5ReqArgs data)
    {
        super(data);
    }
    
    @Override
    public void parseFrom(CodedInputStream s) throws IOException
    {
        while (true)
        {
            // Every string field uses wire type 2, so its tag is the field number times 8 plus 2,
            // giving 10, 18, 26, 34 and 42 for fields 1 to 5.
            int tag = s.readTag();
            switch (tag)
            {
                case 0:
                    return;
                case 10:
                    // A repeated tag for the same field overwrites the earlier value, so the last
                    // one read wins.
                    data.putSerializationFieldTag(1);
                    data.setGroupUri(s.readString());
                    break;
                case 18:
                    data.putSerializationFieldTag(2);
                    data.setInviteeNickname(s.readString());
                    break;
                case 26:
                    data.putSerializationFieldTag(3);
                    data.setInviterUri(s.readString());
                    break;
                case 34:
                    data.putSerializationFieldTag(4);
                    data.setInviterNickname(s.readString());
                    break;
                case 42:
                    data.putSerializationFieldTag(5);
                    data.setAction(s.readString());
                    break;
                default:
                    // Unrecognised tags are kept in the entity's unknown fields, which writeTo and
                    // getSerializedSize include after the known ones.
                    data.getUnknownFields().parseUnknownField(tag, s);
            }
        }
    }
    
    @Override
    public void writeTo(CodedOutputStream s) throws IOException
    {
        if (!isInitialized())
        {
            throw new RuntimeException("required field is null,so stop write.");
        }
        // Fills the size cache before writing; the return value is not used.
        getSerializedSize();
        
        // An empty string is still written; only null leaves a field out.
        if (data.getGroupUri() != null)
        {
            s.writeString(1, data.getGroupUri());
        }
        
        if (data.getInviteeNickname() != null)
        {
            s.writeString(2, data.getInviteeNickname());
        }
        
        if (data.getInviterUri() != null)
        {
            s.writeString(3, data.getInviterUri());
        }
        
        if (data.getInviterNickname() != null)
        {
            s.writeString(4, data.getInviterNickname());
        }
        
        if (data.getAction() != null)
        {
            s.writeString(5, data.getAction());
        }
        
        data.getUnknownFields().writeUnknownField(s);
    }
    
    @Override
    public int getSerializedSize()
    {
        if (memoizedSerializedSize != -1)
        {
            return memoizedSerializedSize;
        }
        int size = 0;
        
        if (data.getGroupUri() != null)
        {
            size += CodedOutputStream.computeStringSize(1, data.getGroupUri());
        }
        
        if (data.getInviteeNickname() != null)
        {
            size += CodedOutputStream.computeStringSize(2, data.getInviteeNickname());
        }
        
        if (data.getInviterUri() != null)
        {
            size += CodedOutputStream.computeStringSize(3, data.getInviterUri());
        }
        
        if (data.getInviterNickname() != null)
        {
            size += CodedOutputStream.computeStringSize(4, data.getInviterNickname());
        }
        
        if (data.getAction() != null)
        {
            size += CodedOutputStream.computeStringSize(5, data.getAction());
        }
        
        // The sum is taken as a long and narrowed to int for both the cache and the return value.
        long l = size + data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = (int) l;
        
        return (int) l;
    }
    
    /**
     * Returns true without inspecting any field, so writeTo's guard never throws for this builder.
     */
    public boolean isInitialized()
    {
        return true;
    }
    
}
