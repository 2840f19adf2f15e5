/*
 * Encodes and decodes an OpenPublicPlatformV5ReqArgs in protobuf wire format. parseFrom loops over
 * tags, storing the three known fields into the wrapped data and passing every other tag to its
 * unknown-field set. writeTo emits the same fields under the same presence tests used by
 * getSerializedSize, then the unknown fields. The byte size is computed once and cached.
 */
package cn.com.prinofen.protobuf.message;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class OpenPublicPlatformV5ReqArgsProtoBuilder extends ProtoBuilder<OpenPublicPlatformV5ReqArgs> {
    /**
     * -1 means not yet computed; the cache is never reset, so setter calls made after the first
     * computation leave it unchanged.
     */
    private int memoizedSerializedSize = -1;
    
    public OpenPublicPlatformV5ReqArgsProtoBuilder(OpenPublicPlatformV5ReqArgs data)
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
                // Tags are field number times 8 plus wire type: 8 is field 1 as a varint, and 18
                // and 26 are fields 2 and 3 length-delimited.
                case 8:
                {
                    data.putSerializationFieldTag(1);
                    this.data.setDesUserId(input.readInt32());
                    break;
                }
                case 18:
                {
                    data.putSerializationFieldTag(2);
                    this.data.setDesUri(input.readString());
                    break;
                }
                case 26:
                {
                    data.putSerializationFieldTag(3);
                    this.data.setClientType(input.readString());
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
        if (this.data.getDesUserId() != 0 || this.data.hasValue(1))
        {
            output.writeInt32(1, this.data.getDesUserId());
        }
        if (this.data.getDesUri() != null)
        {
            output.writeString(2, this.data.getDesUri());
        }
        if (this.data.getClientType() != null)
        {
            output.writeString(3, this.data.getClientType());
        }
        data.getUnknownFields().writeUnknownField(output);

    }

    public int getSerializedSize()
    {
        int size = this.memoizedSerializedSize;
        if (size == -1)
        {
            size = 0;
            // Example: desUserId 5 plus desUri "ab" gives 2 bytes (tag, one varint byte) plus 4
            // bytes (tag, length, two bytes), 6 in all before unknown fields.
            if ((this.data.getDesUserId() != 0) || (this.data.hasValue(1)))
            {
                size += CodedOutputStream.computeInt32Size(1, this.data.getDesUserId());
            }
            if (this.data.getDesUri() != null)
            {
                size += CodedOutputStream.computeStringSize(2, this.data.getDesUri());
            }
            if (this.data.getClientType() != null)
            {
                size += CodedOutputStream.computeStringSize(3, this.data.getClientType());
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
