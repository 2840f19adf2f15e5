/*
 * Reads and writes PGQuitGroupV5ReqArgs, whose only known field is a URI string on field 1 (tag
 * 10). parseFrom loops until it gets a zero tag and keeps other tags as unknown fields. writeTo
 * emits the URI when it is non-null and then the unknown fields, and getSerializedSize computes
 * and caches the same total.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class PGQuitGroupV5ReqArgsProtoBuilder extends ProtoBuilder<PGQuitGroupV5ReqArgs>
{
    
    /**
     * Stays -1 until getSerializedSize first runs; after that, the stored size is reused as is.
     */
    private int memoizedSerializedSize = -1;
    
    public PGQuitGroupV5ReqArgsProtoBuilder(PGQuitGroupV5ReqArgs data)
    {
        super(data);
    }
    
    @Override
    public void parseFrom(CodedInputStream s) throws IOException
    {
        while (true)
        {
            int tag = s.readTag();
            switch (tag)
            {
                case 0:
                    return;
                case 10:
                    data.putSerializationFieldTag(1);
                    data.setUri(s.readString());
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
        // Computes and caches the size before writing; the result is not used.
        getSerializedSize();
        
        // A null URI is left out entirely, while an empty one is still written.
        if (data.getUri() != null)
        {
            s.writeString(1, data.getUri());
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
        
        if (data.getUri() != null)
        {
            size += CodedOutputStream.computeStringSize(1, data.getUri());
        }
        
        // Known field size plus the unknown fields, narrowed to int.
        long l = size + data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = (int) l;
        
        return (int) l;
    }
    
    public boolean isInitialized()
    {
        return true;
    }
    
}
