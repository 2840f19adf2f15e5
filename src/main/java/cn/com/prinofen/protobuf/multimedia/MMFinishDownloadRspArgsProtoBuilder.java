/*
 * Reads and writes an MMFinishDownloadRspArgs, whose only known field is the int32 statusCode,
 * numbered 1. parseFrom stores each tag-8 value and records the field number. writeTo emits
 * statusCode when it is nonzero or hasValue(1) is true, and then any unknown fields.
 * getSerializedSize applies the same test and caches its total, which writeTo computes before
 * writing.
 */
package cn.com.prinofen.protobuf.multimedia;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class MMFinishDownloadRspArgsProtoBuilder extends
        ProtoBuilder<MMFinishDownloadRspArgs>
{
    public MMFinishDownloadRspArgsProtoBuilder(MMFinishDownloadRspArgs data)
    {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException
    {
        int tag;
        while (true)
        {
            tag = input.readTag();
            switch (tag)
            {
            case 0:
                return;
            // Tag 8 is field 1 as a varint (1*8+0). If the field appears more than once, the last
            // value read wins.
            case 8:
                data.putSerializationFieldTag(1);
                data.setStatusCode(input.readInt32());
                break;
            default:
                data.getUnknownFields().parseUnknownField(tag, input);
                break;
            }
        }

    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException
    {
        if (!this.isInitialized())
        {
            throw new RuntimeException("required field is null,so stop write.");
        }
        this.getSerializedSize();
        // A status code of 0 with field 1 never recorded is left out entirely.
        if (data.getStatusCode() != 0 || data
                .hasValue(1))
        {
            output.writeInt32(1, data.getStatusCode());
        }
        data.getUnknownFields().writeUnknownField(output);
    }

    private int memoizedSerializedSize = -1;

    public int getSerializedSize()
    {
        int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize == -1)
        {
            int size = 0;
           
            if (data.getStatusCode() != 0 || data
                    .hasValue(1))
            {
                size += CodedOutputStream.computeInt32Size(1, data
                        .getStatusCode());
            }
            // Example: statusCode -1 costs 11 bytes. That is 1 byte for the tag plus 10, because a
            // negative int32 is sign-extended to a 10-byte varint.
            int s = (size + data.getUnknownFields()
                    .getSerializedSize());
            memoizedSerializedSize = s;
            this.memoizedSerializedSize = memoizedSerializedSize;
        }
        return memoizedSerializedSize;
    }

    public boolean isInitialized()
    {
       
        return true;

    }

}
