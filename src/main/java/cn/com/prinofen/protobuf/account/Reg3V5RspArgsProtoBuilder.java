/*
 * Reads and writes a Reg3V5RspArgs in protobuf wire format, where statusCode is an int32 varint
 * under field number 1. parseFrom sets it from tag 8 and stores other tags as unknown fields.
 * writeTo and getSerializedSize apply the same presence rule, so the cached size matches the bytes
 * written.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class Reg3V5RspArgsProtoBuilder extends ProtoBuilder<Reg3V5RspArgs>
{
    private int memoizedSerializedSize;

    public Reg3V5RspArgsProtoBuilder(Reg3V5RspArgs data)
    {
        super(data);

        memoizedSerializedSize = -1;
    }

    public void parseFrom(CodedInputStream input) throws IOException
    {
        int tag;
        while ((tag = input.readTag()) != 0) 
        {
            switch (tag) 
            {
            // Tag 8 is field 1 with the varint wire type.
            case 8:
                this.data.putSerializationFieldTag(1);
                this.data.setStatusCode(input.readInt32());
                break;
            default:
                this.data.getUnknownFields().parseUnknownField(tag, input);
            }
        }
    }

    public void writeTo(CodedOutputStream output) throws IOException
    {
        if (isInitialized() == false)
        {
            throw new RuntimeException("required field is null,so stop write.");
        }
        
        getSerializedSize();
        // A zero code is written only when hasValue(1) reports it, so an unset default of 0 adds
        // no bytes.
        if (this.data.getStatusCode() != 0 
                || this.data.hasValue(1))
        {
            output.writeInt32(1, this.data.getStatusCode());
        }

        this.data.getUnknownFields().writeUnknownField(output);
    }

    public int getSerializedSize()
    {
        int size = memoizedSerializedSize;
        if (size == -1)
        {
            size = 0;
            if (this.data.getStatusCode() != 0 
                    || this.data.hasValue(1))
            {
                // For statusCode 200 this is 1 tag byte plus a 2-byte varint, 3 in total.
                size += CodedOutputStream.computeInt32Size(1, this.data.getStatusCode());
            }

            size += this.data.getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
        }
        return size;
    }

    public boolean isInitialized()
    {
        return true;
    }
}
