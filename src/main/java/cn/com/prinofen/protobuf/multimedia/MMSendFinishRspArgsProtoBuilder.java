/*
 * Converts MMSendFinishRspArgs to and from protobuf wire format. parseFrom reads statusCode from
 * field 1 and appends each field-2 varint to the lacks list, creating the list on first use.
 * writeTo writes statusCode, then one field-2 entry per non-null list element, then the unknown
 * fields. getSerializedSize sums the same entries and caches the total.
 */
package cn.com.prinofen.protobuf.multimedia;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MMSendFinishRspArgsProtoBuilder extends ProtoBuilder<MMSendFinishRspArgs>
{
    /**
     * Size cache, -1 until computed and never reset, so the lacks list must not change after the
     * first size or write call.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Constructor.
     * 
     * @param data
     */
    public MMSendFinishRspArgsProtoBuilder(MMSendFinishRspArgs data)
    {
        super(data);
    }

    /*
     * (non-Javadoc)
     * com.feinno.serialization.protobuf.ProtoBuilder#parseFrom(com.feinno.serialization.protobuf.CodedInputStream)
     */
    @Override
    public void parseFrom(CodedInputStream input) throws IOException
    {
        final int FIELD_1 = 1;
        final int FIELD_2 = 2;

        do
        {
            final int tag = input.readTag();
            switch (tag)
            {
                case 0:
                    return;
                case 0x8:
                    data.putSerializationFieldTag(FIELD_1);
                    data.setStatusCode(input.readInt32());
                    break;
                // Each occurrence of tag 0x10 carries one list element as a varint, so a list of
                // three values arrives as three separate tags.
                case 0x10:
                {
                    // repeated data types process.
                    data.putSerializationFieldTag(FIELD_2);
                    // Reuses the entity's existing list, so values parsed into an entity that
                    // already has lacks are appended after the old ones.
                    List<Integer> repeatedField = data.getLacks();
                    if (repeatedField == null)
                    {
                        repeatedField = new ArrayList<Integer>();
                        data.setLacks(repeatedField);
                    }

                    // The boxed result of readInt32 is never null, so every value read is
                    // appended.
                    Integer t = input.readInt32();
                    if (t != null)
                    {
                        repeatedField.add(t);
                    }
                    break;
                }
                // A packed list, tag (2 << 3) | 2 = 0x12, matches no case and lands in the unknown
                // fields rather than in lacks.
                default:
                    data.getUnknownFields().parseUnknownField(tag, input);
            }
        }
        while (true);
    }

    /*
     * (non-Javadoc)
     * com.feinno.serialization.protobuf.ProtoBuilder#writeTo(com.feinno.serialization.protobuf.CodedOutputStream)
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException
    {
        if (!isInitialized())
        {
            throw new RuntimeException("required field is null,so stop write.");
        }

        getSerializedSize();

        if (data.getStatusCode() != 0 || data.hasValue(1))
        {
            output.writeInt32(1, data.getStatusCode());
        }

        if (data.getLacks() != null)
        {
            for (Integer t : data.getLacks())
            {
                // Null elements are skipped. The rest are written unpacked, one tag per value, in
                // list order.
                if (t != null)
                {
                    output.writeInt32(2, t);
                }
            }
        }

        data.getUnknownFields().writeUnknownField(output);
    }

    /*
     * (non-Javadoc)
     * com.feinno.serialization.protobuf.ProtoBuilder#getSerializedSize()
     */
    @Override
    public int getSerializedSize()
    {
        int size = memoizedSerializedSize;
        if (size != -1)
        {
            return size;
        }

        size = 0;
        if (data.getStatusCode() != 0 || data.hasValue(1))
        {
            size += CodedOutputStream.computeInt32Size(1, data.getStatusCode());
        }

        if (data.getLacks() != null)
        {
            for (Integer t : data.getLacks())
            {
                if (t != null)
                {
                    // Each element costs its own tag byte plus its varint, so lacks [3, 300] adds
                    // 2 + 3 = 5 bytes.
                    size += CodedOutputStream.computeInt32Size(2, t);
                }
            }
        }

        size += data.getUnknownFields().getSerializedSize();

        memoizedSerializedSize = size;
        return size;
    }

    public boolean isInitialized()
    {
        return true;
    }
}
