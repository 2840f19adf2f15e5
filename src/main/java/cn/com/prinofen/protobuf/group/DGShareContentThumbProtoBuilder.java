/*
 * Serializes a DGShareContentThumb as four optional strings: filename, size, thumb and data, as
 * fields 1 to 4. parseFrom maps tags 10, 18, 26 and 34 to those setters and keeps every other tag
 * in the entity's unknown fields. getSerializedSize computes the byte total once and caches it.
 * writeTo fills that cache, then writes the non-null fields in field order, followed by the
 * unknown fields.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class DGShareContentThumbProtoBuilder extends ProtoBuilder<DGShareContentThumb>
{

    /**
     * -1 is the uncomputed marker. After the first call to getSerializedSize, this holds the size
     * for the builder's lifetime.
     */
    private int memoizedSerializedSize = -1;

    public DGShareContentThumbProtoBuilder(DGShareContentThumb data)
    {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException
    {
        int tag;
        while (true)
        {
            // readTag yields 0 at end of input or at an embedded message's limit, and parsing
            // returns there.
            tag = input.readTag();
            switch (tag)
            {
                case 0:
                    return;

                // Each tag is field number << 3 | 2 (length-delimited): 1 gives 10, 2 gives 18, 3
                // gives 26 and 4 gives 34.
                case 10:
                    data.putSerializationFieldTag(1);
                    data.setFilename(input.readString());
                    break;
                case 18:
                    data.putSerializationFieldTag(2);
                    // size is stored as a string. A varint-encoded field 2 (tag 16) is kept as an
                    // unknown field instead.
                    data.setSize(input.readString());
                    break;
                case 26:
                    data.putSerializationFieldTag(3);
                    data.setThumb(input.readString());
                    break;
                case 34:
                    data.putSerializationFieldTag(4);
                    data.setData(input.readString());
                    break;
                default:
                    // Unrecognised tags are kept on the entity and re-emitted after field 4.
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
        // Primes the cached size so it is known before writing. The result is discarded here.
        getSerializedSize();
        // A null field is skipped entirely. An empty string still costs 2 bytes: the tag and a
        // zero length.
        if (data.getFilename() != null)
        {
            output.writeString(1, data.getFilename());
        }
        if (data.getSize() != null)
        {
            output.writeString(2, data.getSize());
        }
        if (data.getThumb() != null)
        {
            output.writeString(3, data.getThumb());
        }
        if (data.getData() != null)
        {
            output.writeString(4, data.getData());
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
            if (data.getFilename() != null)
            {
                // Adds tag, length varint and UTF-8 bytes. A 200-byte data string, for example,
                // costs 1 + 2 + 200 = 203 bytes, since a length of 200 needs two varint bytes.
                serializedSize += CodedOutputStream.computeStringSize(1, data.getFilename());
            }
            if (data.getSize() != null)
            {
                serializedSize += CodedOutputStream.computeStringSize(2, data.getSize());
            }
            if (data.getThumb() != null)
            {
                serializedSize += CodedOutputStream.computeStringSize(3, data.getThumb());
            }
            if (data.getData() != null)
            {
                serializedSize += CodedOutputStream.computeStringSize(4, data.getData());
            }
            serializedSize += data.getUnknownFields().getSerializedSize();
            // The long sum is narrowed to int for the cache.
            memoizedSerializedSize = (int) serializedSize;
            this.memoizedSerializedSize = memoizedSerializedSize;
        }
        return memoizedSerializedSize;
    }

    /**
     * No required fields are checked, so this is true for any instance.
     */
    public boolean isInitialized()
    {
        return true;
    }

}
