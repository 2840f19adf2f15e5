/*
 * Encodes and decodes a PublicPlatformMsgV5ReqArgs in protobuf wire format. parseFrom loops over
 * tags, routing the five known fields into the wrapped data and handing every other tag to its
 * unknown-field set. writeTo emits the fields in number order under the same presence tests
 * getSerializedSize uses, then the unknown fields. The byte size is computed once and cached.
 */
package cn.com.prinofen.protobuf.message;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class PublicPlatformMsgV5ReqArgsProtoBuilder extends ProtoBuilder<PublicPlatformMsgV5ReqArgs> {
    /**
     * -1 means not yet computed; the cache is never reset, so setter calls made after the first
     * computation leave it unchanged.
     */
    private int memoizedSerializedSize = -1;
    
    public PublicPlatformMsgV5ReqArgsProtoBuilder(PublicPlatformMsgV5ReqArgs data)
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
                // Tag 0 ends the loop; it is protobuf's end-of-input marker.
                case 0:
                {
                    return;
                }
                // Tag 10 is field 1 length-delimited; 18, 34 and 42 are fields 2, 4 and 5
                // likewise, and 24 is field 3 as a varint.
                case 10:
                {
                    data.putSerializationFieldTag(1);
                    this.data.setClientType(input.readString());
                    break;
                }
                case 18:
                {
                    data.putSerializationFieldTag(2);
                    this.data.setTargetUri(input.readString());
                    break;
                }
                case 24:
                {
                    data.putSerializationFieldTag(3);
                    this.data.setTargetUserId(input.readInt32());
                    break;
                }
                case 34:
                {
                    data.putSerializationFieldTag(4);
                    this.data.setContextType(input.readString());
                    break;
                }
                case 42:
                {
                    data.putSerializationFieldTag(5);
                    this.data.setContext(input.readString());
                    break;
                }
                default:
                {
                    // Any other tag, including a known field number with a different wire type, is
                    // kept here and later written back after the known fields.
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
        // The returned value is not used; the call fills the cached size before any output starts.
        getSerializedSize();
        if (this.data.getClientType() != null)
        {
            output.writeString(1, this.data.getClientType());
        }
        if (this.data.getTargetUri() != null)
        {
            output.writeString(2, this.data.getTargetUri());
        }
        // targetUserId 0 is written only when hasValue(3) holds; null strings are skipped
        // entirely, while an empty string is still written as a tag plus a zero length.
        if (this.data.getTargetUserId() != 0 || this.data.hasValue(3))
        {
            output.writeInt32(3, this.data.getTargetUserId());
        }
        if (this.data.getContextType() != null)
        {
            output.writeString(4, this.data.getContextType());
        }
        if (this.data.getContext() != null)
        {
            output.writeString(5, this.data.getContext());
        }
        data.getUnknownFields().writeUnknownField(output);

    }

    public int getSerializedSize()
    {
        int size = this.memoizedSerializedSize;
        if (size == -1)
        {
            size = 0;
            // Example: clientType "ab" and targetUserId 300 give 4 bytes (tag, length, two bytes)
            // plus 3 bytes (tag, two varint bytes), 7 in all before unknown fields.
            if (this.data.getClientType() != null)
            {
                size += CodedOutputStream.computeStringSize(1, this.data.getClientType());
            }
            if (this.data.getTargetUri() != null)
            {
                size += CodedOutputStream.computeStringSize(2, this.data.getTargetUri());
            }
            if ((this.data.getTargetUserId() != 0) || (this.data.hasValue(3)))
            {
                size += CodedOutputStream.computeInt32Size(3, this.data.getTargetUserId());
            }
            if (this.data.getContextType() != null)
            {
                size += CodedOutputStream.computeStringSize(4, this.data.getContextType());
            }
            if (this.data.getContext() != null)
            {
                size += CodedOutputStream.computeStringSize(5, this.data.getContext());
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
