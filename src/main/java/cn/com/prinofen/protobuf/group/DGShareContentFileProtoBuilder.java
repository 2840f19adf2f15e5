package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class DGShareContentFileProtoBuilder extends ProtoBuilder<DGShareContentFile>
{

    /**
     * -1 means no size has been computed yet. The first computed value is reused from then on,
     * even if the entity changes.
     */
    private int memoizedSerializedSize = -1;

    public DGShareContentFileProtoBuilder(DGShareContentFile data)
    {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException
    {
        int tag;
        while (true)
        {
            // A tag of 0 marks end of input, or the end of this message when it is read as an
            // embedded message.
            tag = input.readTag();
            switch (tag)
            {
                case 0:
                    return;

                // Every known field here uses wire type 2 (length-delimited), so field n has tag n
                // << 3 | 2: 10, 18, 26, 34, 42 and 50 for fields 1 to 6.
                case 10:
                    data.putSerializationFieldTag(1);
                    data.setUrl(input.readString());
                    break;
                case 18:
                    data.putSerializationFieldTag(2);
                    data.setId(input.readString());
                    break;
                case 26:
                    data.putSerializationFieldTag(3);
                    data.setFilename(input.readString());
                    break;
                // filesize is read as a string. A field 4 sent as a varint has tag 32, not 34, and
                // ends up in unknown fields.
                case 34:
                    data.putSerializationFieldTag(4);
                    data.setFilesize(input.readString());
                    break;
                case 42:
                    data.putSerializationFieldTag(5);
                    data.setPragma(input.readString());
                    break;
                case 50:
                    data.putSerializationFieldTag(6);
                    data.setReason(input.readString());
                    break;
                default:
                    // This branch also receives any duplicate field sent with an unexpected wire
                    // type. Duplicates with the right tag simply overwrite the earlier value.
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
        // Fills the cached size before any bytes go out. The returned value is not used here.
        getSerializedSize();
        // Null fields are omitted, but an empty string is written as tag plus zero length.
        if (data.getUrl() != null)
        {
            output.writeString(1, data.getUrl());
        }
        if (data.getId() != null)
        {
            output.writeString(2, data.getId());
        }
        if (data.getFilename() != null)
        {
            output.writeString(3, data.getFilename());
        }
        if (data.getFilesize() != null)
        {
            output.writeString(4, data.getFilesize());
        }
        if (data.getPragma() != null)
        {
            output.writeString(5, data.getPragma());
        }
        if (data.getReason() != null)
        {
            output.writeString(6, data.getReason());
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
            // Each present string adds a tag byte, a length varint and its UTF-8 bytes. For
            // example, url "http" adds 1 + 1 + 4 = 6.
            if (data.getUrl() != null)
            {
                serializedSize += CodedOutputStream.computeStringSize(1, data.getUrl());
            }
            if (data.getId() != null)
            {
                serializedSize += CodedOutputStream.computeStringSize(2, data.getId());
            }
            if (data.getFilename() != null)
            {
                serializedSize += CodedOutputStream.computeStringSize(3, data.getFilename());
            }
            if (data.getFilesize() != null)
            {
                serializedSize += CodedOutputStream.computeStringSize(4, data.getFilesize());
            }
            if (data.getPragma() != null)
            {
                serializedSize += CodedOutputStream.computeStringSize(5, data.getPragma());
            }
            if (data.getReason() != null)
            {
                serializedSize += CodedOutputStream.computeStringSize(6, data.getReason());
            }
            serializedSize += data.getUnknownFields().getSerializedSize();
            // The sum is kept in a long and narrowed to int when cached.
            memoizedSerializedSize = (int) serializedSize;
            this.memoizedSerializedSize = memoizedSerializedSize;
        }
        return memoizedSerializedSize;
    }

    /**
     * Performs no field checks, so writeTo always proceeds past its guard.
     */
    public boolean isInitialized()
    {
        return true;
    }

}
