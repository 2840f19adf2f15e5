/*
 * Converts a DGSessionInitializeReqArgs to and from protobuf wire form, using two optional
 * strings: groupUri is field 1 and groupAttributes is field 2. parseFrom sets whichever fields
 * appear and keeps unknown ones on the entity. getSerializedSize computes the total once and
 * caches it. writeTo primes that cache, emits each non-null field in field order, and ends with
 * the unknown fields.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class DGSessionInitializeReqArgsProtoBuilder extends ProtoBuilder<DGSessionInitializeReqArgs>
{

    /**
     * -1 marks the size as not yet computed. After the first computation it stays fixed, even if
     * the entity changes.
     */
    private int memoizedSerializedSize = -1;

    public DGSessionInitializeReqArgsProtoBuilder(DGSessionInitializeReqArgs data)
    {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException
    {
        int tag;
        while (true)
        {
            // A zero tag signals end of input and returns.
            tag = input.readTag();
            switch (tag)
            {
                case 0:
                    return;

                // Tag 10 is field 1 with wire type 2 (length-delimited). Tag 18 is field 2 with
                // the same wire type. If a field repeats, the last value read wins.
                case 10:
                    data.putSerializationFieldTag(1);
                    data.setGroupUri(input.readString());
                    break;
                case 18:
                    data.putSerializationFieldTag(2);
                    data.setGroupAttributes(input.readString());
                    break;
                default:
                    data.getUnknownFields().parseUnknownField(tag, input);
                    break;
            }
        }
    }

    @Override
    public void writeTo(com.feinno.serialization.protobuf.CodedOutputStream output) throws IOException
    {

        if (!isInitialized())
        {
            throw new RuntimeException("required field is null,so stop write.");
        }
        getSerializedSize();
        // Only null is skipped. An empty string is still written, as a tag plus a zero length,
        // which is 2 bytes.
        if (data.getGroupUri() != null)
        {
            output.writeString(1, data.getGroupUri());
        }
        if (data.getGroupAttributes() != null)
        {
            output.writeString(2, data.getGroupAttributes());
        }
        data.getUnknownFields().writeUnknownField(output);
    }

    @Override
    public int getSerializedSize()
    {
        int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize == -1)
        {
            long serializedSize = 0;
            if (data.getGroupUri() != null)
            {
                // Size is the tag byte, the length varint and the UTF-8 bytes. For example,
                // groupUri "abc" gives 1 + 1 + 3 = 5.
                serializedSize += CodedOutputStream.computeStringSize(1, data.getGroupUri());
            }
            if (data.getGroupAttributes() != null)
            {
                serializedSize += CodedOutputStream.computeStringSize(2, data.getGroupAttributes());
            }
            serializedSize += data.getUnknownFields().getSerializedSize();
            memoizedSerializedSize = (int) serializedSize;
            this.memoizedSerializedSize = memoizedSerializedSize;
        }
        return memoizedSerializedSize;
    }

    /**
     * No field is checked, so every instance counts as ready for writeTo.
     */
    public boolean isInitialized()
    {
        return true;
    }

}
