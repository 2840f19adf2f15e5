/*
 * Reads and writes one ApproveInviteJoinV5Rsp in protobuf wire form, with an int32 status code as
 * field 1 and a URI string as field 2; other tags are kept as unknown fields.
 * ApproveInviteJoinV5RspArgsProtoBuilder uses it for each element of its repeated field 3, when
 * parsing, sizing and writing. getSerializedSize must count exactly what writeTo emits, because a
 * parent writing this message as a length-delimited field uses that size as its length prefix.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class ApproveInviteJoinV5RspProtoBuilder extends ProtoBuilder<ApproveInviteJoinV5Rsp>
{
    /**
     * Cached byte size, -1 until the first call to getSerializedSize; after that the cached value
     * is returned unchanged.
     */
    private int memoizedSerializedSize = -1;
    
    public ApproveInviteJoinV5RspProtoBuilder(ApproveInviteJoinV5Rsp rsp)
    {
        super(rsp);
    }
    
    @Override
    public void parseFrom(CodedInputStream stream)
        throws IOException
    {
        boolean flag = true;
        do
        {
            if (!flag)
                break;
            // 8 is field 1 as a varint and 18 is field 2 length-delimited; any other tag goes to
            // the unknown fields.
            int tag = stream.readTag();
            switch (tag)
            {
                default:
                    data.getUnknownFields().parseUnknownField(
                        tag, stream);
                    break;
                // Tag 0 stops parsing, which happens at the end of input or at the end of the
                // enclosing message's length.
                case 0:
                    flag = false;
                    break;
                case 8:
                    data.putSerializationFieldTag(1);
                    data.setStatusCode(stream.readInt32());
                    break;
                case 18:
                    data.putSerializationFieldTag(2);
                    data.setUri(stream.readString());
                    break;
            }
        } while (true);
    }
    
    @Override
    public void writeTo(CodedOutputStream stream)
        throws IOException
    {
        if (!this.isInitialized())
            throw new RuntimeException("required field is null,so stop write.");
        this.getSerializedSize();
        // A zero status code is written only if hasValue(1) is true, and a null URI writes
        // nothing.
        if (data.getStatusCode() != 0
            || data.hasValue(1))
            stream.writeInt32(1, data.getStatusCode());
        if (data.getUri() != null)
            stream.writeString(2, data.getUri());
        data.getUnknownFields()
            .writeUnknownField(stream);
    }
    
    @Override
    public int getSerializedSize()
    {
        int i = memoizedSerializedSize;
        if (i == -1)
        {
            i = 0;
            if (data.getStatusCode() != 0
                || data.hasValue(1))
                i += CodedOutputStream.computeInt32Size(1,
                    data.getStatusCode());
            if (data.getUri() != null)
                i += CodedOutputStream.computeStringSize(2, data.getUri());
            i += data.getUnknownFields()
                .getSerializedSize();
            memoizedSerializedSize = i;
        }
        return i;
    }
    
    public boolean isInitialized()
    {
        return true;
    }
}
