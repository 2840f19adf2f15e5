/*
 * Converts an MMCreateConvRspArgs to and from the protobuf wire format for six fields: three int32
 * values, two strings and one int64. parseFrom reads tags until readTag returns 0 and sends each
 * value to the matching setter. writeTo emits the known fields in number order and then writes
 * back whatever the entity's unknown-field set holds from parsing. getSerializedSize applies the
 * same presence tests as writeTo, so its total counts exactly the fields writeTo emits. It caches
 * that total in memoizedSerializedSize, which writeTo fills before writing.
 */
package cn.com.prinofen.protobuf.multimedia;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class MMCreateConvRspArgsProtoBuilder extends ProtoBuilder<MMCreateConvRspArgs>
{
    public MMCreateConvRspArgsProtoBuilder(MMCreateConvRspArgs data)
    {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException
    {
        int tag;
        while (true)
        {
            tag = input.readTag();
            // Each case value is a wire tag, field number times 8 plus wire type. So 8 is field 1
            // as a varint (1*8+0), 18 is field 2 length-delimited (2*8+2), and 48 is field 6 as a
            // varint (6*8+0).
            switch (tag)
            {
            // readTag yields 0 at end of input, and this case is the loop's only normal exit.
            case 0:
                return;
            case 8:
                // Records the field number before storing the value. writeTo and getSerializedSize
                // test hasValue with the same number to decide whether a zero value is emitted.
                data.putSerializationFieldTag(1);
                data.setStatusCode(input.readInt32());
                break;
            case 18:
                data.putSerializationFieldTag(2);
                data.setConvId(input.readString());
                break;
            case 24:
                data.putSerializationFieldTag(3);
                data.setPkgSize(input.readInt32());
                break;
            case 32:
                data.putSerializationFieldTag(4);
                data.setMaxSize(input.readInt32());
                break;
            case 42:
                data.putSerializationFieldTag(5);
                data.setErrorReason(input.readString());
                break;
            case 48:
                data.putSerializationFieldTag(6);
                data.setDateTime(input.readInt64());
                break;
            default:
                // Tags not listed above go here rather than to a setter. This includes a known
                // field number sent with another wire type, such as 10 for field 1
                // length-delimited.
                data.getUnknownFields().parseUnknownField(tag, input);
                break;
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
        // The returned size is discarded; the call only fills the size cache before anything is
        // written.
        this.getSerializedSize();
        // An int field is written when it is nonzero or when hasValue reports its number. A field
        // left at 0 and never recorded is omitted.
        if (data.getStatusCode() != 0 || data
                .hasValue(1))
        {
            output.writeInt32(1, data.getStatusCode());
        }
        // Strings are written whenever non-null, so an empty string is still emitted as field 2
        // with length 0.
        if (data.getConvId() != null)
        {
            output.writeString(2, data.getConvId());
        }
        if (data.getPkgSize() != 0 || data
                .hasValue(3))
        {
            output.writeInt32(3, data.getPkgSize());
        }
        if (data.getMaxSize() != 0 || data
                .hasValue(4))
        {
            output.writeInt32(4, data.getMaxSize());
        }
        if (data.getErrorReason() != null)
        {
            output.writeString(5, data.getErrorReason());
        }
        if (data.getDateTime() != 0 || data
                .hasValue(6))
        {
            output.writeInt64(6, data.getDateTime());
        }
        // Unknown fields always follow the known ones, whatever their position in the parsed
        // input.
        data.getUnknownFields().writeUnknownField(output);
    }

    /**
     * -1 marks the size as not yet computed. Nothing in this class resets it, so the first total
     * is returned on every later call, even if data has changed since.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize()
    {
        // Works on a local copy and stores it back once, so the field holds either -1 or a
        // finished total.
        int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize == -1)
        {
            int size = 0;
           
            if (data.getStatusCode() != 0 || data
                    .hasValue(1))
            {
                size += CodedOutputStream.computeInt32Size(1, data
                        .getStatusCode());
            }
            if (data.getConvId() != null)
            {
                size += CodedOutputStream.computeStringSize(2, data
                        .getConvId());
            }
            if (data.getPkgSize() != 0 || data
                    .hasValue(3))
            {
                size += CodedOutputStream.computeInt32Size(3, data
                        .getPkgSize());
            }
            if (data.getMaxSize() != 0 || data
                    .hasValue(4))
            {
                size += CodedOutputStream.computeInt32Size(4, data
                        .getMaxSize());
            }
            if (data.getErrorReason() != null)
            {
                size += CodedOutputStream.computeStringSize(5, data
                        .getErrorReason());
            }
            if (data.getDateTime() != 0 || data
                    .hasValue(6))
            {
                size += CodedOutputStream.computeInt64Size(6, data
                        .getDateTime());
            }
            // Example: statusCode 200 with everything else unset costs 1 tag byte plus 2 varint
            // bytes (200 exceeds 127), 3 in all, before unknown-field bytes are added.
            int serializedSize = (size + data.getUnknownFields()
                    .getSerializedSize());
            memoizedSerializedSize = serializedSize;
            this.memoizedSerializedSize = memoizedSerializedSize;
        }
        return memoizedSerializedSize;
    }

    /**
     * Returns true unconditionally, so writeTo proceeds for any field values, including all-null
     * strings.
     */
    public boolean isInitialized()
    {
       
        return true;

    }

}
