/*
 * Reads and writes an AddChatFriendV5ChatRsp message with two fields, an int32 user id as field 1
 * and a uri string as field 2, plus any unknown fields. writeTo fills the size cache through
 * getSerializedSize before writing. Both methods apply the same presence rules, so the cached
 * length matches the output.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class AddChatFriendV5ChatRspProtoBuilder extends ProtoBuilder<AddChatFriendV5ChatRsp>
{

    /**
     * Encoded length cache; -1 until first computed, and not cleared afterwards.
     */
    private int memoizedSerializedSize = -1;

    public AddChatFriendV5ChatRspProtoBuilder(AddChatFriendV5ChatRsp msg)
    {
        super(msg);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException
    {
        for (;;)
        {
            int tag = input.readTag();
            switch (tag)
            {
            case 0:
                return;

            // Tag 8 is field 1 as a varint, so userId is an int32 here; tag 18 is field 2,
            // length-delimited.
            case 8: // userId
                this.data.putSerializationFieldTag(1);
                this.data.setUserId(input.readInt32());
                continue;
            case 18: // uri
                this.data.putSerializationFieldTag(2);
                this.data.setUri(input.readString());
                continue;

            default:
                this.data.getUnknownFields().parseUnknownField(tag, input);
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

        // Zero is skipped unless hasValue(1) is true; a non-zero id is always written.
        if (this.data.getUserId() != 0 || this.data.hasValue(1))
        {
            output.writeInt32(1, this.data.getUserId());
        }

        if (this.data.getUri() != null)
        {
            output.writeString(2, this.data.getUri());
        }
        this.data.getUnknownFields().writeUnknownField(output);
    }

    @Override
    public int getSerializedSize()
    {
        int size = this.memoizedSerializedSize;
        if (size == -1)
        {
            size = 0;
            // Example: userId 5 and a null uri give computeInt32Size(1, 5), which is one tag byte
            // plus one value byte, so 2 bytes, plus the unknown fields.
            if (this.data.getUserId() != 0 || this.data.hasValue(1))
            {
                size += CodedOutputStream.computeInt32Size(1, this.data.getUserId());
            }
            if (this.data.getUri() != null)
            {
                size += CodedOutputStream.computeStringSize(2, this.data.getUri());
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
