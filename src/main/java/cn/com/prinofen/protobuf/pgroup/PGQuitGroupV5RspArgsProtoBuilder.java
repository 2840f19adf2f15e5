/*
 * Serialises PGQuitGroupV5RspArgs: an int32 status code on field 1 (tag 8) and a URI string on
 * field 2 (tag 18). parseFrom reads until it gets a zero tag and stores unrecognised tags as
 * unknown fields. writeTo and getSerializedSize apply the same presence checks in the same order,
 * so the cached size equals the bytes written.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class PGQuitGroupV5RspArgsProtoBuilder extends ProtoBuilder<PGQuitGroupV5RspArgs>
{
    
    /**
     * -1 means the size is not yet computed; after that, the first result is returned every time.
     */
    private int memoizedSerializedSize = -1;
    
    public PGQuitGroupV5RspArgsProtoBuilder(PGQuitGroupV5RspArgs data)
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
                case 8:
                    data.putSerializationFieldTag(1);
                    // readInt32 reads the varint that tag 8 announces.
                    data.setStatusCode(s.readInt32());
                    break;
                case 18:
                    data.putSerializationFieldTag(2);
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
        // Primes the cache; the return value is not used.
        getSerializedSize();
        
        // A zero status is left out unless hasValue(1) reports it as set, so a nonzero code such
        // as 1 is always sent.
        if (data.getStatusCode() != 0 || data.hasValue(1))
        {
            s.writeInt32(1, data.getStatusCode());
        }
        
        if (data.getUri() != null)
        {
            s.writeString(2, data.getUri());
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
        
        // Same condition as writeTo, so the computed size counts exactly the field that gets
        // written.
        if (data.getStatusCode() != 0 || data.hasValue(1))
        {
            size += CodedOutputStream.computeInt32Size(1, data.getStatusCode());
        }
        
        if (data.getUri() != null)
        {
            size += CodedOutputStream.computeStringSize(2, data.getUri());
        }
        
        long l = size + data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = (int) l;
        
        return (int) l;
    }
    
    public boolean isInitialized()
    {
        return true;
    }
    
}
