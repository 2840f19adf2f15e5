/*
 * Reads and writes a RequestEvent in protobuf wire format, with field 1 as an int32 userId and
 * field 2 as a string permission. parseFrom fills the entity until readTag returns 0 and sends
 * other tags to its unknown-field set. writeTo caches the size through getSerializedSize, then
 * writes field 1, field 2 and the unknown fields in that order.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class RequestEventProtoBuilder extends ProtoBuilder<RequestEvent>
{
    public RequestEventProtoBuilder(RequestEvent data)
    {
        super(data);
    }
    
    /**
     * Cache for getSerializedSize. It stays -1 until the first computation and is never reset
     * after that, so later edits to data do not change the returned size.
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
                // Tag 8 is (1 << 3) | 0, a varint; tag 18 below is (2 << 3) | 2, a length-prefixed
                // string.
                case 8:
                    data.putSerializationFieldTag((byte)1);
                    data.setUserId(input.readInt32());
                    break;
                case 18:
                    data.putSerializationFieldTag((byte)2);
                    data.setPermission(input.readString());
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
        // A userId of 0 is written only when hasValue(1) is true, and then costs 2 bytes, one for
        // the tag and one for the value; an unflagged 0 adds nothing.
        if(data.getUserId()!=0||data.hasValue(1)) output.writeInt32(1, data.getUserId());
            if(data.getPermission()!=null) output.writeString(2, data.getPermission());
        data.getUnknownFields().writeUnknownField(output);
    }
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
            // A non-null permission counts even when empty, adding a tag byte and a zero length
            // byte.
            if(data.getPermission()!=null)
                {
                    	size += CodedOutputStream.computeStringSize(2, data.getPermission());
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
