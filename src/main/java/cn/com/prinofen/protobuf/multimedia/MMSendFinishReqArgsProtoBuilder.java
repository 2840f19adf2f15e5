/*
 * Converts MMSendFinishReqArgs, held in the inherited data field, to protobuf wire format and
 * back. Fields 1 to 6 map to convId, userId, pkgCount, contentType, callId and timeLength.
 * parseFrom dispatches on each tag until tag 0, and writeTo writes the fields in number order
 * followed by the unknown fields. getSerializedSize computes that same length once and caches it.
 */
package cn.com.prinofen.protobuf.multimedia;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class MMSendFinishReqArgsProtoBuilder extends ProtoBuilder<MMSendFinishReqArgs>
{

    /**
     * Size cache, -1 until the first getSerializedSize call and never reset, so the entity must
     * not change after that call.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Constructor.
     * 
     * @param data
     */
    public MMSendFinishReqArgsProtoBuilder(MMSendFinishReqArgs data)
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
        final int FIELD_3 = 3;
        final int FIELD_4 = 4;
        final int FIELD_5 = 5;
        final int FIELD_6 = 6;

        do
        {
            final int tag = input.readTag();
            switch (tag)
            {
                // readTag yields 0 at end of input, which ends the loop.
                case 0:
                    return;
                // 0xA, 0x22 and 0x2A are fields 1, 4 and 5 with wire type 2, length-delimited.
                // 0x10 and 0x18 are fields 2 and 3 as varints.
                case 0xA:
                    data.putSerializationFieldTag(FIELD_1);
                    data.setConvId(input.readString());
                    break;
                case 0x10:
                    data.putSerializationFieldTag(FIELD_2);
                    data.setUserId(input.readInt32());
                    break;
                case 0x18:
                    data.putSerializationFieldTag(FIELD_3);
                    data.setPkgCount(input.readInt32());
                    break;
                case 0x22:
                    data.putSerializationFieldTag(FIELD_4);
                    data.setContentType(input.readString());
                    break;
                case 0x2A:
                    data.putSerializationFieldTag(FIELD_5);
                    data.setCallId(input.readString());
                    break;
                // Field 6 arrives as a varint with tag (6 << 3) | 0 = 0x30 and is narrowed to
                // short. Values outside -32768..32767 wrap, so 70000 is stored as 4464.
                case 0x30:
                    data.putSerializationFieldTag(FIELD_6);
                    data.setTimeLength((short) input.readInt32());
                    break;
                // Unmatched tags, including a field sent with a different wire type, go to the
                // unknown-field set and are written again by writeTo.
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

        // The result is discarded. The call only fills the size cache before writing.
        getSerializedSize();

        if (data.getConvId() != null)
        {
            output.writeString(1, data.getConvId());
        }

        // A zero userId is written only when hasValue(2) reports it. userId 5 becomes the two
        // bytes 0x10 0x05.
        if (data.getUserId() != 0 || data.hasValue(2))
        {
            output.writeInt32(2, data.getUserId());
        }

        if (data.getPkgCount() != 0 || data.hasValue(3))
        {
            output.writeInt32(3, data.getPkgCount());
        }

        if (data.getContentType() != null)
        {
            output.writeString(4, data.getContentType());
        }

        if (data.getCallId() != null)
        {
            output.writeString(5, data.getCallId());
        }

        // timeLength is widened back to int for writing. A negative value such as -1 is
        // sign-extended and takes a 10-byte varint, the same length getSerializedSize counts.
        if (data.getTimeLength() != 0 || data.hasValue(6))
        {
            output.writeInt32(6, data.getTimeLength());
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
        if (data.getConvId() != null)
        {
            // The tag, the length varint and the UTF-8 bytes are all counted, so "abcd" costs 1 +
            // 1 + 4 = 6 bytes.
            size += CodedOutputStream.computeStringSize(1, data.getConvId());
        }

        if (data.getUserId() != 0 || data.hasValue(2))
        {
            size += CodedOutputStream.computeInt32Size(2, data.getUserId());
        }

        if (data.getPkgCount() != 0 || data.hasValue(3))
        {
            size += CodedOutputStream.computeInt32Size(3, data.getPkgCount());
        }

        if (data.getContentType() != null)
        {
            size += CodedOutputStream.computeStringSize(4, data.getContentType());
        }

        if (data.getCallId() != null)
        {
            size += CodedOutputStream.computeStringSize(5, data.getCallId());
        }

        if (data.getTimeLength() != 0 || data.hasValue(6))
        {
            size += CodedOutputStream.computeInt32Size(6, data.getTimeLength());
        }

        size += data.getUnknownFields().getSerializedSize();

        memoizedSerializedSize = size;
        return size;
    }

    /**
     * No field is required, so writeTo never throws for a missing value.
     */
    public boolean isInitialized()
    {
        return true;
    }
}
