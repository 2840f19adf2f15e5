/*
 * Reads and writes an MMFinishDownloadReqArgs, whose only known field is the string convId,
 * numbered 1. parseFrom loops over tags until readTag returns 0. writeTo emits convId when it is
 * non-null and then any unknown fields. getSerializedSize uses the same null test and caches its
 * total, which writeTo fills first.
 */
package cn.com.prinofen.protobuf.multimedia;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class MMFinishDownloadReqArgsProtoBuilder extends
        ProtoBuilder<MMFinishDownloadReqArgs>
{
    public MMFinishDownloadReqArgsProtoBuilder(MMFinishDownloadReqArgs data)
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
            // Tag 10 is field 1 with wire type 2 (1*8+2), the length-delimited form that strings
            // use.
            case 10:
                data.putSerializationFieldTag(1);
                data.setConvId(input.readString());
                break;
            // Any other tag, such as 8 for field 1 as a varint, goes to the unknown-field set
            // instead of setting convId.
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
        if (data.getConvId() != null)
        {
            output.writeString(1, data.getConvId());
        }
        data.getUnknownFields().writeUnknownField(output);
    }

    /**
     * Changes from -1 to the computed total once and is never reset here, so later changes to
     * convId do not alter the returned size.
     */
    private int memoizedSerializedSize = -1;

    public int getSerializedSize()
    {
        int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize == -1)
        {
            int size = 0;
           
            if (data.getConvId() != null)
            {
                size += CodedOutputStream.computeStringSize(1, data
                        .getConvId());
            }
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
