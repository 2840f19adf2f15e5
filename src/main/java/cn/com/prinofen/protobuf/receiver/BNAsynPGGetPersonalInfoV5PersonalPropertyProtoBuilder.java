/*
 * Serializes and parses a get-personal-info property entry in protobuf form. parseFrom dispatches
 * on each wire tag to the matching setter and records the field number through
 * putSerializationFieldTag; tags that match no case go to the unknown-field set. writeTo and
 * getSerializedSize test the same conditions in the same field order, so the cached size agrees
 * with the bytes written, and both finish with the unknown fields.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class BNAsynPGGetPersonalInfoV5PersonalPropertyProtoBuilder extends
        ProtoBuilder<BNAsynPGGetPersonalInfoV5PersonalProperty>
{
    /**
     * The cached total size stays -1 until the first getSerializedSize call. It is never reset, so
     * edits to the entity after that call leave it stale.
     */
    private int memoizedSerializedSize = -1;

    public BNAsynPGGetPersonalInfoV5PersonalPropertyProtoBuilder(
            BNAsynPGGetPersonalInfoV5PersonalProperty data)
    {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException
    {
        int tag = 0;
        while ((tag = input.readTag()) != 0)
        {
            switch (tag)
            {
            default:
            {
                // An unmapped tag, including a known field number sent with a different wire type,
                // is passed to the unknown-field store rather than dropped.
                data.getUnknownFields().parseUnknownField(tag, input);
                break;
            }
            case 0:
            {
                return;
            }
            // Tag 8 is field 1 with wire type 0 (varint), since a tag is the field number shifted
            // left by 3, OR the wire type.
            case 8:
            {
                data.putSerializationFieldTag(1);
                data.setStatusCode(input.readInt32());
                break;
            }
            case 18:
            {
                data.putSerializationFieldTag(2);
                data.setGroupUri(input.readString());
                break;
            }
            case 26:
            {
                data.putSerializationFieldTag(3);
                data.setGroupNickname(input.readString());
                break;
            }
            case 34:
            {
                data.putSerializationFieldTag(4);
                data.setIicNickname(input.readString());
                break;
            }
            // Tag 40 here means field 5. The update entry's builder maps tag 40 to a different
            // field, so the two message types are not interchangeable on the wire.
            case 40:
            {
                data.putSerializationFieldTag(5);
                data.setSmsRecvPolicy(input.readInt32());
                break;
            }
            case 48:
            {
                data.putSerializationFieldTag(6);
                data.setMsgRecvPolicy(input.readInt32());
                break;
            }
            // Tag 58 is (7 << 3) | 2, the length-delimited client data string.
            case 58:
            {
                data.putSerializationFieldTag(7);
                data.setClientData(input.readString());
                break;
            }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException
    {
        if (!isInitialized())
        {
            throw new RuntimeException("required field is null,so stop write.");
        }
        // Fills memoizedSerializedSize before any field is written; the returned value is not used
        // here.
        getSerializedSize();
        // A zero status is written only when hasValue(1) reports the field; otherwise the default
        // 0 is left off the wire.
        if (data.getStatusCode() != 0 || data.hasValue(1))
        {
            output.writeInt32(1, data.getStatusCode());
        }
        // Only null suppresses a string field; any non-null value is written.
        if (data.getGroupUri() != null)
        {
            output.writeString(2, data.getGroupUri());
        }
        if (data.getGroupNickname() != null)
        {
            output.writeString(3, data.getGroupNickname());
        }
        if (data.getIicNickname() != null)
        {
            output.writeString(4, data.getIicNickname());
        }
        if (data.getSmsRecvPolicy() != 0 || data.hasValue(5))
        {
            output.writeInt32(5, data.getSmsRecvPolicy());
        }
        if (data.getMsgRecvPolicy() != 0 || data.hasValue(6))
        {
            output.writeInt32(6, data.getMsgRecvPolicy());
        }
        if (data.getClientData() != null)
        {
            output.writeString(7, data.getClientData());
        }
        // Unknown fields captured by parseFrom are written after the known ones, so unmapped data
        // that was read in is kept when the entry is written back.
        data.getUnknownFields().writeUnknownField(output);
    }

    @Override
    public int getSerializedSize()
    {
        int size = this.memoizedSerializedSize;
        if (size == -1)
        {
            size = 0;
            if (data.getStatusCode() != 0 || data.hasValue(1))
            {
                // For example, field 1 with status 300 costs one tag byte plus a two-byte varint,
                // 3 bytes in all.
                size += CodedOutputStream.computeInt32Size(1,
                        data.getStatusCode());
            }
            if (data.getGroupUri() != null)
            {
                size += CodedOutputStream.computeStringSize(2,
                        data.getGroupUri());
            }
            if (data.getGroupNickname() != null)
            {
                size += CodedOutputStream.computeStringSize(3,
                        data.getGroupNickname());
            }
            if (data.getIicNickname() != null)
            {
                size += CodedOutputStream.computeStringSize(4,
                        data.getIicNickname());
            }
            if (data.getSmsRecvPolicy() != 0 || data.hasValue(5))
            {
                size += CodedOutputStream.computeInt32Size(5,
                        data.getSmsRecvPolicy());
            }
            if (data.getMsgRecvPolicy() != 0 || data.hasValue(6))
            {
                size += CodedOutputStream.computeInt32Size(6,
                        data.getMsgRecvPolicy());
            }
            if (data.getClientData() != null)
            {
                size += CodedOutputStream.computeStringSize(7,
                        data.getClientData());
            }
            size += data.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
        }
        return this.memoizedSerializedSize;
    }

    /**
     * Returns true for every entry, so writeTo goes ahead whichever fields are set.
     */
    public boolean isInitialized()
    {
        return true;
    }
}
