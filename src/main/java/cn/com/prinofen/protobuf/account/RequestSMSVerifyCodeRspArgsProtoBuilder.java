/*
 * Reads and writes a RequestSMSVerifyCodeRspArgs in protobuf wire format with one int32 statusCode
 * in field 1. parseFrom sets it from tag 8 and sends every other tag to the entity's unknown
 * fields. writeTo emits the code and then those unknown fields. getSerializedSize uses the same
 * presence test as writeTo and stores its total in memoizedSerializedSize on first use.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class RequestSMSVerifyCodeRspArgsProtoBuilder extends ProtoBuilder<RequestSMSVerifyCodeRspArgs>
{
    /**
     * -1 marks the size as not yet computed; later changes to statusCode do not refresh it.
     */
    private int memoizedSerializedSize;

    public RequestSMSVerifyCodeRspArgsProtoBuilder(RequestSMSVerifyCodeRspArgs data)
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

        // Runs the size computation so the cache is filled before output; its result is discarded.
        getSerializedSize();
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
                size += CodedOutputStream.computeInt32Size(1, this.data.getStatusCode());
            }

            size += this.data.getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
        }
        return size;
    }

    /**
     * Always true, so the check at the start of writeTo does not throw.
     */
    public boolean isInitialized()
    {
        return true;
    }
}
