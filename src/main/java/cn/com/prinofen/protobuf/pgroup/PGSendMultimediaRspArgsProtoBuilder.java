/*
 * Converts a PGSendMultimediaRspArgs to and from the protobuf wire format. parseFrom loops over
 * tags until tag 0, storing fields 1 to 4 and keeping all other tags in the entity's unknown
 * fields. writeTo writes the same fields under the same tests used by getSerializedSize, then
 * appends the unknown fields. The status code is a varint and the rest are length-delimited
 * strings.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

@SuppressWarnings("unused")
public class PGSendMultimediaRspArgsProtoBuilder extends ProtoBuilder<PGSendMultimediaRspArgs>
{
    public PGSendMultimediaRspArgsProtoBuilder(PGSendMultimediaRspArgs data)
    {
        super(data);
    }

    @Override
    public void parseFrom(com.feinno.serialization.protobuf.CodedInputStream input) throws IOException
    {
        while (true)
        {
            int tag = input.readTag();
            switch(tag)
            {
            case 0:
                return;
            // Tag 8 = 1 << 3 | 0, a varint. A repeated tag overwrites the earlier status code.
            case 8:
                //1
                data.putSerializationFieldTag(1);
                data.setStatusCode(input.readInt32());
            break;
            case 18:
                //2
                data.putSerializationFieldTag(2);
                data.setTargetGroupUri(input.readString());
            break;
            case 26:
                //3
                data.putSerializationFieldTag(3);
                data.setSendDatetime(input.readString());
            break;
            case 34:
                //4
                data.putSerializationFieldTag(4);
                data.setMessageId(input.readString());
            break;
            default:
                data.getUnknownFields().parseUnknownField(tag, input);
            break;
            }
        }
    }

    public void writeTo(com.feinno.serialization.protobuf.CodedOutputStream output) throws IOException
    {
        if(!isInitialized())
            throw new RuntimeException("required field is null,so stop write.");
        this.getSerializedSize();

        // Zero is written only if hasValue(1) is true; a non-zero code is always written.
        if(this.data.getStatusCode() != 0 || data.hasValue(1))
            output.writeInt32(1, this.data.getStatusCode());
        if(this.data.getTargetGroupUri() != null)
            output.writeString(2, this.data.getTargetGroupUri());
        if(this.data.getSendDatetime() != null)
            output.writeString(3, this.data.getSendDatetime());
        if(this.data.getMessageId() != null)
            output.writeString(4, this.data.getMessageId());

        this.data.getUnknownFields().writeUnknownField(output);
    }

    /**
     * -1 marks the size as uncomputed. Once filled, it is never recomputed, so later changes to
     * the entity are not counted.
     */
    private int memoizedSerializedSize = -1;

    public int getSerializedSize()
    {
        int size = this.memoizedSerializedSize;
        if(size != -1)
            return size;

        size = 0;
        // Example: status 404 takes 1 tag byte and 2 varint bytes, 3 in total; status 0 without
        // hasValue(1) adds nothing.
        if(this.data.getStatusCode() != 0 || data.hasValue(1))
            size += com.feinno.serialization.protobuf.CodedOutputStream.computeInt32Size(1, this.data.getStatusCode());
        if(this.data.getTargetGroupUri() != null)
            size += com.feinno.serialization.protobuf.CodedOutputStream.computeStringSize(2, this.data.getTargetGroupUri());
        if(this.data.getSendDatetime() != null)
            size += com.feinno.serialization.protobuf.CodedOutputStream.computeStringSize(3, this.data.getSendDatetime());
        if(this.data.getMessageId() != null)
            size += com.feinno.serialization.protobuf.CodedOutputStream.computeStringSize(4, this.data.getMessageId());

        // Unknown fields kept by parseFrom count toward the size exactly as writeTo emits them.
        size += this.data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Always true, so writeTo never throws on a missing field.
     */
    public boolean isInitialized()
    {
        return true;
    }
}
