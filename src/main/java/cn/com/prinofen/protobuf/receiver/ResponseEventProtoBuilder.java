/*
 * Reads and writes a ResponseEvent in protobuf wire format: an int32 userId as field 1, a string
 * permission as field 2 and a string ref as field 3. parseFrom fills the entity until readTag
 * returns 0 and passes other tags to its unknown-field set. writeTo computes and caches the size
 * first, then writes fields 1 to 3 and the unknown fields in that order.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class ResponseEventProtoBuilder extends ProtoBuilder<ResponseEvent>
{
    public ResponseEventProtoBuilder(ResponseEvent data)
    {
        super(data);
    }
    
    /**
     * Cache for getSerializedSize, -1 until first computed; nothing resets it, so the size
     * reflects data at that first call.
     */
    private int memoizedSerializedSize = -1;
    public void parseFrom(CodedInputStream input) throws IOException
    {
        while (true)
        {
            int tag = input.readTag();
            switch (tag)
            {
                case 0:
                    return;
                case 8:
                    data.putSerializationFieldTag((byte)1);
                    data.setUserId(input.readInt32());
                    break;
                case 18:
                    data.putSerializationFieldTag((byte)2);
                    data.setPermission(input.readString());
                    break;
                // Tag 26 is (3 << 3) | 2, so ref arrives as a length-prefixed string.
                case 26:
                    data.putSerializationFieldTag((byte)3);
                    data.setRef(input.readString());
                    break;
                default:
                    data.getUnknownFields().parseUnknownField(tag,input);
                    break;
            }
        }
    }
    public void writeTo(CodedOutputStream output) throws IOException
    {
        if(!isInitialized()) throw new java.lang.RuntimeException("required field is null,so stop write.");
        getSerializedSize();
        // A userId of 0 is written only if hasValue(1) reports it; otherwise field 1 is left out
        // of the output.
        if(data.getUserId()!=0||data.hasValue(1)) output.writeInt32(1, data.getUserId());
            if(data.getPermission()!=null) output.writeString(2, data.getPermission());
            if(data.getRef()!=null) output.writeString(3, data.getRef());
        data.getUnknownFields().writeUnknownField(output);
    }
    /**
     * Example: userId 5, permission null, ref "ab" and unknown fields adding nothing give 2 bytes
     * for field 1, nothing for field 2 and 1 + 1 + 2 = 4 bytes for field 3, a total of 6.
     */
    public int getSerializedSize()
    {
        int size = memoizedSerializedSize;
        if (size == -1) 
        {
            size = 0;
            if(data.getUserId()!=0||data.hasValue(1))
                {
                    	size += CodedOutputStream.computeInt32Size(1, data.getUserId());
                }
            if(data.getPermission()!=null)
                {
                    	size += CodedOutputStream.computeStringSize(2, data.getPermission());
                }
            if(data.getRef()!=null)
                {
                    	size += CodedOutputStream.computeStringSize(3, data.getRef());
                }
            size += data.getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
        }
        return size;
    }
    public boolean isInitialized()
    {
        byte isInitialized = 1;
        return isInitialized==1;
    }
}
