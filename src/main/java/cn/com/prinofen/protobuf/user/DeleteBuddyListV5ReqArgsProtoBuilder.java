/*
 * Reads and writes a DeleteBuddyListV5ReqArgs entity whose only known field, number 1, is a
 * repeated embedded DeleteBuddyListV5Req message. Each tag 10 is parsed by a new
 * DeleteBuddyListV5ReqProtoBuilder and appended to the entity's list. Unrecognized tags are kept
 * as unknown fields. On output, every non-null list item is wrapped in its own nested builder,
 * both to write it and to size it, and the unknown fields follow. The total size is cached after
 * the first getSerializedSize call.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DeleteBuddyListV5ReqArgsProtoBuilder extends ProtoBuilder<DeleteBuddyListV5ReqArgs>
{
    public DeleteBuddyListV5ReqArgsProtoBuilder(DeleteBuddyListV5ReqArgs data)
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
            // Tag 10 is field 1, length-delimited. Each occurrence appends one entry, so repeated
            // tags build up the list in input order.
            case 10:
            {
                data.putSerializationFieldTag(1);

                // The list is created only on the first entry. Input without tag 10 leaves
                // getBuddyLists() as it was, possibly null, and an existing list is appended to
                // rather than replaced.
                List<DeleteBuddyListV5Req> item = data.getBuddyLists();
                if (item == null)
                {
                    item = new ArrayList<DeleteBuddyListV5Req>();
                    data.setBuddyLists(item);
                }

                cn.com.prinofen.protobuf.user.DeleteBuddyListV5Req item_instance = new cn.com.prinofen.protobuf.user.DeleteBuddyListV5Req();
                // If the nested read throws, the new entry is not added.
                input.readMessage(new cn.com.prinofen.protobuf.user.DeleteBuddyListV5ReqProtoBuilder(item_instance));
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
        if (data.getBuddyLists() != null)
        {
            for (DeleteBuddyListV5Req item : data.getBuddyLists())
            {
                // Null entries are skipped, so [a, null] writes one message. The same skip in
                // getSerializedSize keeps the two counts consistent.
                if (item != null)
                {
                    output.writeMessage(1, new cn.com.prinofen.protobuf.user.DeleteBuddyListV5ReqProtoBuilder(item));
                }
            }
        }
        data.getUnknownFields().writeUnknownField(output);
    }

    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize()
    {
        int size = memoizedSerializedSize;
        // Returns the cached value when there is one, so entries added after the first call are
        // not counted.
        if (size != -1)
            return size;

        size = 0;
        {
            if (data.getBuddyLists() != null)
            {
                for (DeleteBuddyListV5Req item : data.getBuddyLists())
                {
                    if (item != null)
                    {
                        // A new nested builder is made on every call, so nested sizes are not
                        // shared with the builders that writeTo creates.
                        size += CodedOutputStream.computeMessageSize(1, new cn.com.prinofen.protobuf.user.DeleteBuddyListV5ReqProtoBuilder(item));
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
