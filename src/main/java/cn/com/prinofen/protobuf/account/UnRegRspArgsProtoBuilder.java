/*
 * Reads and writes an UnRegRspArgs in protobuf wire format, holding one int32 statusCode as field
 * 1. parseFrom loops until readTag returns 0, taking tag 8 as the status code and storing other
 * tags as unknown fields. writeTo writes the code when it is nonzero or hasValue(1) reports it,
 * then the unknown fields. getSerializedSize counts the same bytes once and caches the result.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class UnRegRspArgsProtoBuilder extends ProtoBuilder<UnRegRspArgs> 
{

    private int memoizedSerializedSize;

    public UnRegRspArgsProtoBuilder(UnRegRspArgs data)
    {
        super(data);

        memoizedSerializedSize = -1;
    }

    public void parseFrom(CodedInputStream input)
            throws IOException
    {
        int tag;
        while ((tag = input.readTag()) != 0)
        {
            switch (tag)
            {
                // Tag 8 encodes field 1 with the varint wire type; a duplicate overwrites the
                // previous code.
                case 8:
                    this.data.putSerializationFieldTag(1);
                    this.data.setStatusCode(input.readInt32());
                    break;
                default:
                    this.data.getUnknownFields().parseUnknownField(tag, input);
            }
        }
    }

    public void writeTo(CodedOutputStream output)
            throws IOException
    {
        if (isInitialized() == false)
        {
            throw new RuntimeException("required field is null,so stop write.");
        }
        getSerializedSize();
        if ((this.data.getStatusCode() != 0)
                || (this.data.hasValue(1)))
        {
            output.writeInt32(1, this.data.getStatusCode());
        }
        this.data.getUnknownFields().writeUnknownField(output);
    }

    public int getSerializedSize()
    {
        int size = this.memoizedSerializedSize;
        if (size == -1)
        {
            size = 0;
            if ((this.data.getStatusCode() != 0)
                    || (this.data.hasValue(1)))
            {
                // A status code of 1 costs 1 tag byte plus 1 varint byte, 2 in total.
                size += CodedOutputStream.computeInt32Size(1, this.data.getStatusCode());
            }
            
            size += this.data.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
        }
        return size;
    }

    public boolean isInitialized()
    {
        return true;
    }
}
