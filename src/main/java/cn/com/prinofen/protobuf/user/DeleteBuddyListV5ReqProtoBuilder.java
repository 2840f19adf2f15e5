/*
 * Reads and writes a DeleteBuddyListV5Req entity whose one known field, buddyListId, is int32
 * field 1. parseFrom keeps other tags as unknown fields, and writeTo emits field 1 and then those
 * unknown fields. getSerializedSize caches its total in the builder.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class DeleteBuddyListV5ReqProtoBuilder extends ProtoBuilder<DeleteBuddyListV5Req>
{
    public DeleteBuddyListV5ReqProtoBuilder(DeleteBuddyListV5Req data)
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
            // Tag 8 is field 1 with varint wire type. Field 1 sent with another wire type is
            // stored as an unknown field instead.
            case 8:
            {
                data.putSerializationFieldTag(1);
                data.setBuddyListId(input.readInt32());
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
        // A buddyListId of 0 is written only when hasValue(1) holds, and any nonzero value is
        // always written.
        if (data.getBuddyListId() != 0 || data.hasValue(1))
        {
            output.writeInt32(1, data.getBuddyListId());
        }
        data.getUnknownFields().writeUnknownField(output);
    }

    /**
     * A value of -1 means not yet computed, and any other value is returned as is.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize()
    {
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        if (data.getBuddyListId() != 0 || data.hasValue(1))
        {
            // A buddyListId of 3 adds 2 bytes: tag byte 8 and varint byte 3.
            size += CodedOutputStream.computeInt32Size(1, data.getBuddyListId());
        }
        memoizedSerializedSize = size + data.getUnknownFields().getSerializedSize();
        return memoizedSerializedSize;

    }

    /**
     * Always returns true, so writeTo never reaches its exception.
     */
    public boolean isInitialized()
    {
        return true;
    }

}
