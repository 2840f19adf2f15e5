/*
 * Reads and writes a DelBuddyV5BuddyRsp entity in protobuf wire format: userId as a string in
 * field 1, statusCode as int32 in field 2 and errorReason as a string in field 3. parseFrom fills
 * the wrapped entity and keeps unrecognized tags as unknown fields. writeTo emits fields 1 to 3 in
 * order, then the unknown fields. getSerializedSize checks the same conditions as writeTo and
 * caches the total after its first call.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class DelBuddyV5BuddyRspProtoBuilder extends ProtoBuilder<DelBuddyV5BuddyRsp>
{
    public DelBuddyV5BuddyRspProtoBuilder(DelBuddyV5BuddyRsp data)
    {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException
    {
        while (true)
        {
            int tag = input.readTag();

            if (tag == 0)
            {
                break;
            }

            switch (tag)
            {
            // Tag 10 is field 1 with length-delimited wire type (1 << 3 | 2), tag 16 is field 2 as
            // a varint, and tag 26 is field 3, length-delimited.
            case 10:
            {
                data.putSerializationFieldTag(1);
                data.setUserId(input.readString());
                break;
            }
            case 16:
            {
                data.putSerializationFieldTag(2);
                data.setStatusCode(input.readInt32());
                break;
            }
            case 26:
            {
                data.putSerializationFieldTag(3);
                data.setErrorReason(input.readString());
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

    @Override
    public void writeTo(CodedOutputStream output) throws IOException
    {
        if (!this.isInitialized())
        {
            throw new RuntimeException("required field is null,so stop write.");
        }
        getSerializedSize();
        // Strings count as absent only when null, so an empty userId is still written as field 1
        // with length 0.
        if (data.getUserId() != null)
        {
            output.writeString(1, data.getUserId());
        }
        // A status code of 0 is written only when hasValue(2) holds, unlike the string fields,
        // which use null to mean absent.
        if (data.getStatusCode() != 0 || data.hasValue(2))
        {
            output.writeInt32(2, data.getStatusCode());
        }
        if (data.getErrorReason() != null)
        {
            output.writeString(3, data.getErrorReason());
        }
        data.getUnknownFields().writeUnknownField(output);
    }

    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize()
    {
        int size = memoizedSerializedSize;
        // Returns the cached size without rechecking the entity, so changes made after the first
        // call are not counted.
        if (size != -1)
            return size;

        size = 0;
        if (data.getUserId() != null)
        {
            // A userId of "abc" adds 5 bytes: one tag byte, one length byte and three UTF-8 bytes.
            size += CodedOutputStream.computeStringSize(1, data.getUserId());
        }
        if (data.getStatusCode() != 0 || data.hasValue(2))
        {
            size += CodedOutputStream.computeInt32Size(2, data.getStatusCode());
        }
        if (data.getErrorReason() != null)
        {
            size += CodedOutputStream.computeStringSize(3, data.getErrorReason());
        }
        memoizedSerializedSize = size + data.getUnknownFields().getSerializedSize();
        return memoizedSerializedSize;

    }

    public boolean isInitialized()
    {
        return true;
    }

}
