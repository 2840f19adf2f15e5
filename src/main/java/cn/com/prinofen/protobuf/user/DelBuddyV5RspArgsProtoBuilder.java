/*
 * Reads and writes a DelBuddyV5RspArgs entity in protobuf wire format: an int32 status code in
 * field 1, a string contacts version in field 2 and repeated DelBuddyV5BuddyRsp messages in field
 * 3. parseFrom hands each field-3 occurrence to a new DelBuddyV5BuddyRspProtoBuilder and appends
 * the result. writeTo emits the fields in number order, passing each list item through its own
 * nested builder, then writes any unknown fields kept from parsing. getSerializedSize checks the
 * same conditions as writeTo and caches the total in the builder.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DelBuddyV5RspArgsProtoBuilder extends ProtoBuilder<DelBuddyV5RspArgs>
{
    public DelBuddyV5RspArgsProtoBuilder(DelBuddyV5RspArgs data)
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
            // Tag 8 is field 1 as a varint, tag 18 is field 2 length-delimited and tag 26 is field
            // 3 length-delimited. Any other tag goes to default, including a known number with an
            // unexpected wire type.
            case 8:
            {
                data.putSerializationFieldTag(1);
                data.setStatusCode(input.readInt32());
                break;
            }
            case 18:
            {
                data.putSerializationFieldTag(2);
                data.setContactsVersion(input.readString());
                break;
            }
            case 26:
            {
                data.putSerializationFieldTag(3);

                // The list is created only for the first field-3 element. If there is none, it
                // keeps whatever getBuddies() held, possibly null.
                List<DelBuddyV5BuddyRsp> item = data.getBuddies();
                if (item == null)
                {
                    item = new ArrayList<DelBuddyV5BuddyRsp>();
                    data.setBuddies(item);
                }

                cn.com.prinofen.protobuf.user.DelBuddyV5BuddyRsp item_instance = new cn.com.prinofen.protobuf.user.DelBuddyV5BuddyRsp();
                // If the nested read throws, the element is not appended.
                input.readMessage(new cn.com.prinofen.protobuf.user.DelBuddyV5BuddyRspProtoBuilder(item_instance));
                item.add(item_instance);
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
        // Each condition here matches one in getSerializedSize, so the cached size equals the
        // number of bytes written here.
        if (data.getStatusCode() != 0 || data.hasValue(1))
        {
            output.writeInt32(1, data.getStatusCode());
        }
        // An empty version string is still written, because only null counts as absent.
        if (data.getContactsVersion() != null)
        {
            output.writeString(2, data.getContactsVersion());
        }
        if (data.getBuddies() != null)
        {
            for (DelBuddyV5BuddyRsp item : data.getBuddies())
            {
                // Null list items are skipped both here and in getSerializedSize.
                if (item != null)
                {
                    output.writeMessage(3, new cn.com.prinofen.protobuf.user.DelBuddyV5BuddyRspProtoBuilder(item));
                }
            }
        }
        data.getUnknownFields().writeUnknownField(output);
    }

    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize()
    {
        // The cached value is returned as is, so a status, version or list changed after the first
        // call does not change the size.
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        if (data.getStatusCode() != 0 || data.hasValue(1))
        {
            // A status of 200 adds 3 bytes: tag byte 8 plus a two-byte varint, because 200 is more
            // than 127.
            size += CodedOutputStream.computeInt32Size(1, data.getStatusCode());
        }
        if (data.getContactsVersion() != null)
        {
            size += CodedOutputStream.computeStringSize(2, data.getContactsVersion());
        }
        {
            if (data.getBuddies() != null)
            {
                for (DelBuddyV5BuddyRsp item : data.getBuddies())
                {
                    if (item != null)
                    {
                        size += CodedOutputStream.computeMessageSize(3, new cn.com.prinofen.protobuf.user.DelBuddyV5BuddyRspProtoBuilder(item));
                    }
                }
            }
        }
        memoizedSerializedSize = size + data.getUnknownFields().getSerializedSize();
        return memoizedSerializedSize;

    }

    public boolean isInitialized()
    {
        return true;
    }

}
