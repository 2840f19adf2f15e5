/*
 * Reads and writes a DelBuddyV5ReqArgs entity whose only known field, number 1, is a repeated
 * embedded DelBuddyV5Buddy message. Each tag 10 in the input is parsed by a new
 * DelBuddyV5BuddyProtoBuilder and the result is appended to the entity's list. writeTo and
 * getSerializedSize also wrap each list item in its own DelBuddyV5BuddyProtoBuilder. Unrecognized
 * tags are kept as unknown fields and written after the list.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DelBuddyV5ReqArgsProtoBuilder extends ProtoBuilder<DelBuddyV5ReqArgs>
{
    public DelBuddyV5ReqArgsProtoBuilder(DelBuddyV5ReqArgs data)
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
            // Tag 10 is field 1, length-delimited. Each occurrence adds one element, so three such
            // tags produce a list of three.
            case 10:
            {
                data.putSerializationFieldTag(1);

                // The list is created only when the first element arrives, so input with no tag 10
                // leaves getBuddies() as it was, possibly null. An existing list is appended to,
                // not replaced.
                List<DelBuddyV5Buddy> item = data.getBuddies();
                if (item == null)
                {
                    item = new ArrayList<DelBuddyV5Buddy>();
                    data.setBuddies(item);
                }

                cn.com.prinofen.protobuf.user.DelBuddyV5Buddy item_instance = new cn.com.prinofen.protobuf.user.DelBuddyV5Buddy();
                // If readMessage throws, the new element is never added to the list.
                input.readMessage(new cn.com.prinofen.protobuf.user.DelBuddyV5BuddyProtoBuilder(item_instance));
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
        if (data.getBuddies() != null)
        {
            for (DelBuddyV5Buddy item : data.getBuddies())
            {
                // Null entries are skipped, so [a, null, b] writes two messages. getSerializedSize
                // skips the same entries, so the two counts agree.
                if (item != null)
                {
                    output.writeMessage(1, new cn.com.prinofen.protobuf.user.DelBuddyV5BuddyProtoBuilder(item));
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
        if (size != -1)
            return size;

        // Starts from zero only on the first call; later calls have already returned the cached
        // value above.
        size = 0;
        {
            if (data.getBuddies() != null)
            {
                for (DelBuddyV5Buddy item : data.getBuddies())
                {
                    if (item != null)
                    {
                        // Each item gets a new builder, so its size is computed here and computed
                        // again by the builder that writeTo creates.
                        size += CodedOutputStream.computeMessageSize(1, new cn.com.prinofen.protobuf.user.DelBuddyV5BuddyProtoBuilder(item));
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
