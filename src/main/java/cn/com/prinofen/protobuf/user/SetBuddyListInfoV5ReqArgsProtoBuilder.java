/*
 * Reads and writes a SetBuddyListInfoV5ReqArgs entity in protobuf wire format, with an int32 buddy
 * id as field 1 and a buddy name string as field 2. parseFrom loops until readTag returns 0 and
 * keeps unknown tags on the entity. writeTo first caches the size through getSerializedSize, then
 * writes the two fields in order and the kept unknown fields last.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class SetBuddyListInfoV5ReqArgsProtoBuilder extends ProtoBuilder<SetBuddyListInfoV5ReqArgs>
{
    public SetBuddyListInfoV5ReqArgsProtoBuilder(SetBuddyListInfoV5ReqArgs data)
    {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException
    {
        // Tag 8 is field 1 as a varint and 18 is field 2 length-delimited, from (field << 3) |
        // wire type. A field seen twice keeps its last value.
        for (int tag = input.readTag(); tag != 0; tag = input.readTag())
        {
            switch (tag)
            {
            case 8:
                data.putSerializationFieldTag(1);
                data.setBuddyId(input.readInt32());
                break;

            case 18:
                data.putSerializationFieldTag(2);
                data.setBuddyName(input.readString());
                break;

            default:
                data.getUnknownFields().parseUnknownField(tag, input);
                break;

            }
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException
    {
        if (!isInitialized())
            throw new RuntimeException("required field is null,so stop write.");

        getSerializedSize();

        // A buddy id of 0 is written only when hasValue(1) reports it. For id 5 the output is the
        // two bytes 8, 5.
        if ((data.getBuddyId() != 0) || data.hasValue(1))
        {
            output.writeInt32(1, data.getBuddyId());
        }
        if (null != data.getBuddyName())
        {
            output.writeString(2, data.getBuddyName());
        }

        data.getUnknownFields().writeUnknownField(output);
    }

    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize()
    {
        int serializedSize = memoizedSerializedSize;
        if (serializedSize == -1)
        {
            serializedSize = 0;

            // These conditions must mirror writeTo, or the cached size would disagree with the
            // bytes written.
            if ((data.getBuddyId() != 0) || data.hasValue(1))
            {
                serializedSize += CodedOutputStream.computeInt32Size(1, data.getBuddyId());
            }
            // A null name adds nothing, while an empty string still costs two bytes: the tag and a
            // zero length.
            if (null != data.getBuddyName())
            {
                serializedSize += CodedOutputStream.computeStringSize(2, data.getBuddyName());
            }
            serializedSize += data.getUnknownFields().getSerializedSize();
            memoizedSerializedSize = serializedSize;
        }
        return serializedSize;
    }

    public boolean isInitialized()
    {
        return true;
    }

}
