/*
 * Converts an MMRequireDataReqArgs to and from the protobuf wire format for five fields: three
 * strings and two int32 values. parseFrom reads tags until readTag returns 0. It records each
 * known field number before calling that field's setter and passes every other tag to the entity's
 * unknown-field set. writeTo fills the cached size, emits fields 1 to 5 in order and appends the
 * unknown fields. getSerializedSize uses the same presence tests as writeTo, so its total counts
 * exactly the fields writeTo emits.
 */
package cn.com.prinofen.protobuf.multimedia;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class MMRequireDataReqArgsProtoBuilder extends ProtoBuilder<MMRequireDataReqArgs>
{
    public MMRequireDataReqArgsProtoBuilder(MMRequireDataReqArgs data)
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
            switch (tag)
            {
            case 0:
                return;
            case 10:
                data.putSerializationFieldTag(1);
                data.setConvId(input.readString());
                break;
            case 16:
                data.putSerializationFieldTag(2);
                // readInt32 reads a varint. A negative pkgIdx arrives as a 10-byte sign-extended
                // value and still reads back as the same int.
                data.setPkgIdx(input.readInt32());
                break;
            case 24:
                data.putSerializationFieldTag(3);
                data.setFromUserId(input.readInt32());
                break;
            case 34:
                data.putSerializationFieldTag(4);
                data.setCallId(input.readString());
                break;
            case 42:
                data.putSerializationFieldTag(5);
                data.setContentType(input.readString());
                break;
            default:
                // Unknown tags are handed to the entity's unknown-field set, and writeTo later
                // writes them out from there after the known fields.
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
        this.getSerializedSize();
        if (data.getConvId() != null)
        {
            output.writeString(1, data.getConvId());
        }
        // pkgIdx 0 is emitted only when hasValue(2) is true. A nonzero value such as 5 is emitted
        // as tag 16 followed by varint 5, two bytes in all.
        if (data.getPkgIdx() != 0 || data
                .hasValue(2))
        {
            output.writeInt32(2, data.getPkgIdx());
        }
        if (data.getFromUserId() != 0 || data
                .hasValue(3))
        {
            output.writeInt32(3, data.getFromUserId());
        }
        // callId and contentType follow the same rule as convId: a non-null value is written, even
        // when it is empty.
        if (data.getCallId() != null)
        {
            output.writeString(4, data.getCallId());
        }
        if (data.getContentType() != null)
        {
            output.writeString(5, data.getContentType());
        }
        data.getUnknownFields().writeUnknownField(output);
    }

    /**
     * Holds -1 until the first size computation and then keeps that total; nothing here clears it.
     */
    private int memoizedSerializedSize = -1;

    public int getSerializedSize()
    {
        int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize == -1)
        {
            int size = 0;
           
            if (data.getConvId() != null)
            {
                size += CodedOutputStream.computeStringSize(1, data
                        .getConvId());
            }
            if (data.getPkgIdx() != 0 || data
                    .hasValue(2))
            {
                size += CodedOutputStream.computeInt32Size(2, data
                        .getPkgIdx());
            }
            if (data.getFromUserId() != 0 || data
                    .hasValue(3))
            {
                size += CodedOutputStream.computeInt32Size(3, data
                        .getFromUserId());
            }
            if (data.getCallId() != null)
            {
                size += CodedOutputStream.computeStringSize(4, data
                        .getCallId());
            }
            if (data.getContentType() != null)
            {
                size += CodedOutputStream.computeStringSize(5, data
                        .getContentType());
            }
            // Example: convId "ab" with every other field unset gives 1 tag byte, 1 length byte
            // and 2 data bytes, so 4 plus any unknown-field bytes.
            int s = (size + data.getUnknownFields()
                    .getSerializedSize());
            memoizedSerializedSize = s;
            this.memoizedSerializedSize = memoizedSerializedSize;
        }
        return memoizedSerializedSize;
    }

    /**
     * Returns true unconditionally, so writeTo proceeds whatever the field values are.
     */
    public boolean isInitialized()
    {
       
        return true;

    }

}
