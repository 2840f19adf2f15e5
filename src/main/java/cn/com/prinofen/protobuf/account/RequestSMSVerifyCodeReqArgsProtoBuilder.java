/*
 * Reads and writes a RequestSMSVerifyCodeReqArgs in protobuf wire format: mobileno is an int64
 * varint in field 1 and randomKa is a string in field 2. parseFrom dispatches on the raw tag until
 * readTag returns 0, keeping unknown tags on the entity. writeTo writes field 1, then field 2,
 * then the unknown fields. getSerializedSize totals the same parts once and caches the result.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class RequestSMSVerifyCodeReqArgsProtoBuilder extends ProtoBuilder<RequestSMSVerifyCodeReqArgs>
{
    private int memoizedSerializedSize;

    public RequestSMSVerifyCodeReqArgsProtoBuilder(RequestSMSVerifyCodeReqArgs data)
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
            // Tag 8 is field 1 as a varint and tag 18 is field 2 length-delimited.
            case 8:
                this.data.putSerializationFieldTag(1);
                this.data.setMobileno(input.readInt64());
                break;
            case 18:
                this.data.putSerializationFieldTag(2);
                this.data.setRandomKa(input.readString());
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
        // A mobileno of 0 is skipped unless hasValue(1) reports it; a null randomKa is always
        // skipped.
        if (this.data.getMobileno() != 0L 
                || this.data.hasValue(1))
        {
            output.writeInt64(1, this.data.getMobileno());
        }

        if (this.data.getRandomKa() != null)
        {
            output.writeString(2, this.data.getRandomKa());
        }

        this.data.getUnknownFields().writeUnknownField(output);
    }

    public int getSerializedSize()
    {
        int size = memoizedSerializedSize;
        if (size == -1)
        {
            size = 0;
            if (this.data.getMobileno() != 0L 
                    || this.data.hasValue(1))
            {
                // For mobileno 12345678901 the varint takes 5 bytes, since the value lies between
                // 2^28 and 2^35, so with the tag byte the field adds 6.
                size += CodedOutputStream.computeInt64Size(1, this.data.getMobileno());
            }

            if (this.data.getRandomKa() != null)
            {
                size += CodedOutputStream.computeStringSize(2, this.data.getRandomKa());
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
