/*
 * Encodes and decodes PGHandleInviteJoinGroupV5RspArgs: an int32 status on field 1 and strings on
 * fields 2 and 3. parseFrom stops when it gets a zero tag and stores unmatched tags as unknown
 * fields. writeTo and getSerializedSize share the same conditions and order, so the cached size
 * matches the bytes, and unknown fields are appended last.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class PGHandleInviteJoinGroupV5RspArgsProtoBuilder extends
        ProtoBuilder<PGHandleInviteJoinGroupV5RspArgs>
{
    
    /**
     * Size cache, where -1 marks it empty; once filled, the value is returned unchanged.
     */
    private int memoizedSerializedSize = -1;
    
    public PGHandleInviteJoinGroupV5RspArgsProtoBuilder(PGHandleInviteJoinGroupV5RspArgs data)
    {
        super(data);
    }
    
    @Override
    public void parseFrom(CodedInputStream s) throws IOException
    {
        while (true)
        {
            // 8 is field 1 with the varint wire type; 18 and 26 are fields 2 and 3 as
            // length-delimited strings.
            int tag = s.readTag();
            switch (tag)
            {
                case 0:
                    return;
                case 8:
                    data.putSerializationFieldTag(1);
                    data.setStatusCode(s.readInt32());
                    break;
                case 18:
                    data.putSerializationFieldTag(2);
                    data.setGroupUri(s.readString());
                    break;
                case 26:
                    data.putSerializationFieldTag(3);
                    data.setAction(s.readString());
                    break;
                default:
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
        // Primes the size cache; the value itself is not used here.
        getSerializedSize();
        
        // A zero status is skipped unless hasValue(1) says field 1 is set; a nonzero status such
        // as 434 is always written.
        if (data.getStatusCode() != 0 || data.hasValue(1))
        {
            s.writeInt32(1, data.getStatusCode());
        }
        
        if (data.getGroupUri() != null)
        {
            s.writeString(2, data.getGroupUri());
        }
        
        if (data.getAction() != null)
        {
            s.writeString(3, data.getAction());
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
        
        // Must mirror the check in writeTo, or the cached size and the written bytes disagree.
        if (data.getStatusCode() != 0 || data.hasValue(1))
        {
            size += CodedOutputStream.computeInt32Size(1, data.getStatusCode());
        }
        
        if (data.getGroupUri() != null)
        {
            size += CodedOutputStream.computeStringSize(2, data.getGroupUri());
        }
        
        if (data.getAction() != null)
        {
            size += CodedOutputStream.computeStringSize(3, data.getAction());
        }
        
        // Narrowed to int for both the cache and the return value.
        long l = size + data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = (int) l;
        
        return (int) l;
    }
    
    public boolean isInitialized()
    {
        return true;
    }
    
}
