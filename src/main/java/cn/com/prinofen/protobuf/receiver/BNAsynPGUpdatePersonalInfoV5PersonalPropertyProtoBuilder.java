/*
 * Encodes and decodes an update-personal-info property entry in protobuf form. parseFrom maps each
 * wire tag to a setter and records the field number. writeTo and getSerializedSize check the same
 * presence conditions in the same order, so the cached size matches the bytes written. Both finish
 * with the unknown fields kept from parsing.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class BNAsynPGUpdatePersonalInfoV5PersonalPropertyProtoBuilder extends
        ProtoBuilder<BNAsynPGUpdatePersonalInfoV5PersonalProperty>
{
    /**
     * The size cache is -1 until first computed, and then holds its value for the life of this
     * builder even if the entity changes.
     */
    private int memoizedSerializedSize = -1;

    public BNAsynPGUpdatePersonalInfoV5PersonalPropertyProtoBuilder(
            BNAsynPGUpdatePersonalInfoV5PersonalProperty data)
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
                // Tags that match no case, such as field 4 sent as a string with tag 34, go to the
                // unknown-field store.
                data.getUnknownFields().parseUnknownField(tag, input);
                break;
            }
            case 0:
            {
                return;
            }
            // Tag 8 is field 1 as a varint, since a tag is the field number shifted left by 3, OR
            // the wire type.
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
            // Tag 32 is field 4 as a varint. In the get entry's builder, field 4 is a string with
            // tag 34 and tag 40 means field 5, so the two layouts differ on the wire.
            case 32:
            {
                data.putSerializationFieldTag(4);
                data.setSmsRecvPolicy(input.readInt32());
                break;
            }
            case 40:
            {
                data.putSerializationFieldTag(5);
                data.setMsgRecvPolicy(input.readInt32());
                break;
            }
            // Tag 50 is (6 << 3) | 2, the length-delimited client data string.
            case 50:
            {
                data.putSerializationFieldTag(6);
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
        // Fills the size cache before writing; the value itself is not used here.
        getSerializedSize();
        // A statusCode of 0 is written only if hasValue(1) reports field 1; otherwise the default
        // is left out.
        if (data.getStatusCode() != 0 || data.hasValue(1))
        {
            output.writeInt32(1, data.getStatusCode());
        }
        // String fields are skipped only when null.
        if (data.getGroupUri() != null)
        {
            output.writeString(2, data.getGroupUri());
        }
        if (data.getGroupNickname() != null)
        {
            output.writeString(3, data.getGroupNickname());
        }
        if (data.getSmsRecvPolicy() != 0 || data.hasValue(4))
        {
            output.writeInt32(4, data.getSmsRecvPolicy());
        }
        if (data.getMsgRecvPolicy() != 0 || data.hasValue(5))
        {
            output.writeInt32(5, data.getMsgRecvPolicy());
        }
        if (data.getClientData() != null)
        {
            output.writeString(6, data.getClientData());
        }
        // Unknown fields go last, after the known fields in field-number order.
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
                // For example, statusCode 1 costs one tag byte plus one varint byte, 2 bytes in
                // all, while a value of 300 needs 3.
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
            if (data.getSmsRecvPolicy() != 0 || data.hasValue(4))
            {
                size += CodedOutputStream.computeInt32Size(4,
                        data.getSmsRecvPolicy());
            }
            if (data.getMsgRecvPolicy() != 0 || data.hasValue(5))
            {
                size += CodedOutputStream.computeInt32Size(5,
                        data.getMsgRecvPolicy());
            }
            if (data.getClientData() != null)
            {
                size += CodedOutputStream.computeStringSize(6,
                        data.getClientData());
            }
            size += data.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
        }
        return this.memoizedSerializedSize;
    }

    /**
     * Returns true for every entry, so writeTo goes ahead whatever fields are set.
     */
    public boolean isInitialized()
    {
        return true;
    }
}
