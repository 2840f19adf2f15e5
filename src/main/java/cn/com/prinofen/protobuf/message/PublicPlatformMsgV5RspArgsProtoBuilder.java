/*
 * Encodes and decodes the response entity's single status code as protobuf field 1. parseFrom
 * reads tags until 0, stores tag 8 through setStatusCode and keeps all other tags as unknown
 * fields. writeTo and getSerializedSize share one presence test, and the size is cached after its
 * first computation.
 */
package cn.com.prinofen.protobuf.message;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class PublicPlatformMsgV5RspArgsProtoBuilder extends ProtoBuilder<PublicPlatformMsgV5RspArgs> {
    /**
     * -1 means not yet computed; the cache is never reset afterwards.
     */
    private int memoizedSerializedSize = -1;
    
    public PublicPlatformMsgV5RspArgsProtoBuilder(PublicPlatformMsgV5RspArgs data)
    {
        super(data);
    }

    public void parseFrom(CodedInputStream input) throws IOException
    {
        while (true)
        {
            int tag = input.readTag();
            switch (tag)
            {
                case 0:
                {
                    return;
                }
                // 8 is field 1 with varint wire type (1 times 8 plus 0).
                case 8:
                {
                    data.putSerializationFieldTag(1);
                    this.data.setStatusCode(input.readInt32());
                    break;
                }
                default:
                {
                    data.getUnknownFields().parseUnknownField(tag, input);
                    break;
                }
            }
        }
    }

    public void writeTo(CodedOutputStream output) throws IOException
    {
        if (!isInitialized())
        {//跳过错误的包不写
            throw new RuntimeException("required field is null,so stop write.");
        }
        // Only fills the size cache; the returned value is ignored.
        getSerializedSize();
        if (this.data.getStatusCode() != 0 || this.data.hasValue(1))
        {
            output.writeInt32(1, this.data.getStatusCode());
        }
        data.getUnknownFields().writeUnknownField(output);

    }

    public int getSerializedSize()
    {
        int size = this.memoizedSerializedSize;
        if (size == -1)
        {
            size = 0;
            // A zero status code counts only if hasValue(1) is true. Example: 200 needs a tag byte
            // plus two varint bytes, 3 in all, while a negative code takes 11.
            if ((this.data.getStatusCode() != 0) || (this.data.hasValue(1)))
            {
                size += CodedOutputStream.computeInt32Size(1, this.data.getStatusCode());
            }
            size += data.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
        }
        return size;
    }

    public boolean isInitialized()
    {
        return true;
    }
}
