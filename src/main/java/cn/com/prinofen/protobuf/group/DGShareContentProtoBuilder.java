/*
 * Encodes and decodes a DGShareContent: string field 1 plus two embedded messages, thumb as field
 * 2 and file as field 3. Output goes through child builders that the constructor creates from the
 * entity's current thumb and file. Parsing instead builds fresh child entities and stores them on
 * the entity, so a builder used to parse does not write the children it parsed. getSerializedSize
 * caches the total, including each child's length-prefixed size, and writeTo primes it before
 * writing.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class DGShareContentProtoBuilder extends ProtoBuilder<DGShareContent>
{

    /**
     * Non-null only when the entity had a thumb at construction time. While it stays null, field 2
     * is neither counted nor written.
     */
    private DGShareContentThumbProtoBuilder thumbProtoBuilder = null;

    private DGShareContentFileProtoBuilder fileProtoBuilder = null;

    private int memoizedSerializedSize = -1;

    /**
     * Creates child builders only for children present now. A thumb or file set on the entity
     * later is not written or counted by this builder.
     */
    public DGShareContentProtoBuilder(DGShareContent data)
    {
        super(data);
        if (data.getThumb() != null)
        {
            thumbProtoBuilder = new DGShareContentThumbProtoBuilder(data.getThumb());
        }
        if (data.getFile() != null)
        {
            fileProtoBuilder = new DGShareContentFileProtoBuilder(data.getFile());
        }

        memoizedSerializedSize = -1;
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException
    {
        int tag;
        while (true)
        {
            // Zero ends the loop at end of input, or at the limit of an enclosing embedded
            // message.
            tag = input.readTag();
            switch (tag)
            {
                case 0:
                    return;

                // Tag 10 is field 1 (action) as a length-delimited string.
                case 10:
                    data.putSerializationFieldTag(1);
                    data.setAction(input.readString());
                    break;
                // Tag 18 is field 2, length-delimited. readMessage confines the child parser to
                // the embedded length, so the child's own zero tag fires at that boundary. A
                // repeated field 2 replaces the earlier thumb instead of merging with it.
                case 18:
                    data.putSerializationFieldTag(2);
                    DGShareContentThumb thumb = new DGShareContentThumb();
                    input.readMessage(new DGShareContentThumbProtoBuilder(thumb));
                    data.setThumb(thumb);
                    break;
                // Tag 26 is field 3. It is parsed into a new DGShareContentFile the same way, and
                // the last occurrence wins.
                case 26:
                    data.putSerializationFieldTag(3);
                    DGShareContentFile file = new DGShareContentFile();
                    input.readMessage(new DGShareContentFileProtoBuilder(file));
                    data.setFile(file);
                    break;
                default:
                    // Unmatched tags are stored on the entity and written back after field 3 by
                    // writeTo.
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
        if (data.getAction() != null)
        {
            output.writeString(1, data.getAction());
        }
        if (thumbProtoBuilder != null)
        {
            // Writes tag 2, then the child's byte size as a length, then the child's fields.
            output.writeMessage(2, thumbProtoBuilder);
        }
        if (fileProtoBuilder != null)
        {
            output.writeMessage(3, fileProtoBuilder);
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
            if (data.getAction() != null)
            {
                serializedSize += CodedOutputStream.computeStringSize(1, data.getAction());
            }
            if (thumbProtoBuilder != null)
            {
                // computeMessageSize adds the tag and length prefix to the child's own size. For
                // example, a 5-byte thumb costs 1 + 1 + 5 = 7 bytes.
                serializedSize += CodedOutputStream.computeMessageSize(2, thumbProtoBuilder);
            }
            if (fileProtoBuilder != null)
            {
                serializedSize += CodedOutputStream.computeMessageSize(3, fileProtoBuilder);
            }
            serializedSize += data.getUnknownFields().getSerializedSize();
            memoizedSerializedSize = (int) serializedSize;
            this.memoizedSerializedSize = memoizedSerializedSize;
        }
        return memoizedSerializedSize;
    }

    /**
     * Every instance is treated as complete, whether or not any field is set.
     */
    public boolean isInitialized()
    {
        return true;
    }

}
