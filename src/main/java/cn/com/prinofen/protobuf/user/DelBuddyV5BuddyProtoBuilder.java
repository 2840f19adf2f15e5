/*
 * Reads and writes a DelBuddyV5Buddy entity in protobuf wire format, with two int32 fields: userId
 * as field 1 and deleteBoth as field 2. parseFrom fills the wrapped entity one tag at a time and
 * keeps unrecognized tags in the entity's unknown-field set. writeTo emits field 1, then field 2,
 * then those unknown fields. getSerializedSize caches its total in the builder on the first call.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class DelBuddyV5BuddyProtoBuilder extends ProtoBuilder<DelBuddyV5Buddy>
{
    public DelBuddyV5BuddyProtoBuilder(DelBuddyV5Buddy data)
    {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException
    {
        while (true)
        {
            int tag = input.readTag();

            // A tag of 0 ends the loop, since no field can have number 0.
            if (tag == 0)
            {
                break;
            }

            switch (tag)
            {
            // Tag 8 is field 1 with varint wire type (1 << 3 | 0), and tag 16 is field 2 the same
            // way. A known field number arriving with another wire type goes to default.
            case 8:
            {
                data.putSerializationFieldTag(1);
                data.setUserId(input.readInt32());
                break;
            }
            case 16:
            {
                data.putSerializationFieldTag(2);
                data.setDeleteBoth(input.readInt32());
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
        // A zero userId is left off unless hasValue(1) holds, while a nonzero value is always
        // written; the same rule applies to deleteBoth.
        if (data.getUserId() != 0 || data.hasValue(1))
        {
            output.writeInt32(1, data.getUserId());
        }
        if (data.getDeleteBoth() != 0 || data.hasValue(2))
        {
            output.writeInt32(2, data.getDeleteBoth());
        }
        data.getUnknownFields().writeUnknownField(output);
    }

    /**
     * A value of -1 means the size has not been computed yet.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize()
    {
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        if (data.getUserId() != 0 || data.hasValue(1))
        {
            // Under varint encoding, userId 5 adds 2 bytes here: tag byte 8 and value byte 5.
            size += CodedOutputStream.computeInt32Size(1, data.getUserId());
        }
        if (data.getDeleteBoth() != 0 || data.hasValue(2))
        {
            size += CodedOutputStream.computeInt32Size(2, data.getDeleteBoth());
        }
        memoizedSerializedSize = size + data.getUnknownFields().getSerializedSize();
        return memoizedSerializedSize;

    }

    /**
     * Returns true with no checks, so writeTo goes ahead for any entity.
     */
    public boolean isInitialized()
    {
        return true;
    }

}
