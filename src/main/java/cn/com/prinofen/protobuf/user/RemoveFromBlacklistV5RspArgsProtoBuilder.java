/*
 * Reads and writes a RemoveFromBlacklistV5RspArgs entity in protobuf wire format. The entity
 * carries an int32 status code as field 1, a contacts version string as field 2 and a list of
 * int32 blocked user ids as repeated field 3. parseFrom fills the wrapped entity tag by tag and
 * keeps any unrecognised field on it. writeTo first has getSerializedSize compute and cache the
 * byte count, then emits the known fields in field order and the kept unknown fields last.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RemoveFromBlacklistV5RspArgsProtoBuilder extends ProtoBuilder<RemoveFromBlacklistV5RspArgs>
{
    public RemoveFromBlacklistV5RspArgsProtoBuilder(RemoveFromBlacklistV5RspArgs data)
    {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException
    {
        // readTag yields 0 at end of input, which ends the loop. Each tag is (field number << 3) |
        // wire type, so 8 is field 1 as a varint, 18 is field 2 length-delimited and 24 is field 3
        // as a varint.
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

            // Field 3 comes as one tag per element, so each occurrence appends one id. The list is
            // created on the first one, and an entity whose input has no field 3 keeps whatever
            // list it had, possibly null.
            case 24:
                data.putSerializationFieldTag(3);
                List<Integer> blockedUserId = data.getBlockedUserId();
                if (null == blockedUserId)
                {
                    blockedUserId = new ArrayList<Integer>();
                    data.setBlockedUserId(blockedUserId);
                }
                Integer item = input.readInt32();
                if (null != item)
                {
                    blockedUserId.add(item);
                }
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
        // isInitialized always returns true here, so this check never throws.
        if (!isInitialized())
            throw new RuntimeException("required field is null,so stop write.");

        // The result is discarded; the call fills memoizedSerializedSize before any byte is
        // written.
        getSerializedSize();

        // A nonzero status code is always written, while a zero one is written only when
        // hasValue(1) reports the field.
        if ((data.getStatusCode() != 0) || data.hasValue(1))
        {
            output.writeInt32(1, data.getStatusCode());
        }
        if (null != data.getContactsVersion())
        {
            output.writeString(2, data.getContactsVersion());
        }
        if (null != data.getBlockedUserId())
        {
            // Each non-null id becomes its own tag-3 varint, matching how parseFrom reads them one
            // per tag, and an empty or null list writes nothing. For ids 7 and 9 the bytes are 24,
            // 7, 24, 9.
            for (Integer item : data.getBlockedUserId())
            {
                if (null != item)
                {
                    output.writeInt32(3, item);
                }
            }
        }
        data.getUnknownFields().writeUnknownField(output);
    }

    /**
     * -1 means not yet computed. Once set, the value is returned for the life of this builder, so
     * call it only after the entity is final.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize()
    {
        int serializedSize = memoizedSerializedSize;
        if (serializedSize == -1)
        {
            serializedSize = 0;

            if ((data.getStatusCode() != 0) || data.hasValue(1))
            {
                serializedSize += CodedOutputStream.computeInt32Size(1, data.getStatusCode());
            }
            if (null != data.getContactsVersion())
            {
                serializedSize += CodedOutputStream.computeStringSize(2, data.getContactsVersion());
            }
            if (null != data.getBlockedUserId())
            {
                for (Integer item : data.getBlockedUserId())
                {
                    if (null != item)
                    {
                        serializedSize += CodedOutputStream.computeInt32Size(3, item);
                    }
                }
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
