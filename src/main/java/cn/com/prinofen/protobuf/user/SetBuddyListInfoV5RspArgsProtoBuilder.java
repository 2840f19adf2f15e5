/*
 * Reads and writes a SetBuddyListInfoV5RspArgs entity in protobuf wire format. Status code and
 * contacts version are fields 1 and 2, and buddy id and buddy name are fields 3 and 4. Known
 * fields are set on the entity as parsed, and other tags are kept and re-emitted after them.
 * writeTo relies on getSerializedSize to compute and cache the byte count first, and the cached
 * value is not refreshed afterwards.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class SetBuddyListInfoV5RspArgsProtoBuilder extends ProtoBuilder<SetBuddyListInfoV5RspArgs>
{
    public SetBuddyListInfoV5RspArgsProtoBuilder(SetBuddyListInfoV5RspArgs data)
    {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException
    {
        // Tags decode as (field << 3) | wire type: 8 and 24 are fields 1 and 3 as varints, and 18
        // and 34 are fields 2 and 4 length-delimited. A field seen twice keeps its last value.
        for (int tag = input.readTag(); tag != 0; tag = input.readTag())
        {
            switch (tag)
            {
            case 8:
                data.putSerializationFieldTag(1);
                data.setStatusCode(input.readInt32());
                break;

            case 18:
                data.putSerializationFieldTag(2);
                data.setContactsVersion(input.readString());
                break;

            case 24:
                data.putSerializationFieldTag(3);
                data.setBuddyId(input.readInt32());
                break;

            case 34:
                data.putSerializationFieldTag(4);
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
        // isInitialized returns true unconditionally, so this never throws.
        if (!isInitialized())
            throw new RuntimeException("required field is null,so stop write.");

        getSerializedSize();

        if ((data.getStatusCode() != 0) || data.hasValue(1))
        {
            output.writeInt32(1, data.getStatusCode());
        }
        if (null != data.getContactsVersion())
        {
            output.writeString(2, data.getContactsVersion());
        }
        // The int fields are skipped when zero unless hasValue reports them, while the strings are
        // skipped only when null.
        if ((data.getBuddyId() != 0) || data.hasValue(3))
        {
            output.writeInt32(3, data.getBuddyId());
        }
        if (null != data.getBuddyName())
        {
            output.writeString(4, data.getBuddyName());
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

            // These tests must match writeTo. For example, status 0 not reported by hasValue,
            // version "v1", buddy id 3 and no name give 0 + 4 + 2 = 6 bytes before unknown fields.
            if ((data.getStatusCode() != 0) || data.hasValue(1))
            {
                serializedSize += CodedOutputStream.computeInt32Size(1, data.getStatusCode());
            }
            if (null != data.getContactsVersion())
            {
                serializedSize += CodedOutputStream.computeStringSize(2, data.getContactsVersion());
            }
            if ((data.getBuddyId() != 0) || data.hasValue(3))
            {
                serializedSize += CodedOutputStream.computeInt32Size(3, data.getBuddyId());
            }
            if (null != data.getBuddyName())
            {
                serializedSize += CodedOutputStream.computeStringSize(4, data.getBuddyName());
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
