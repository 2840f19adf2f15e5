/*
 * Converts a group member entity to and from the protobuf wire format. parseFrom reads tags until
 * readTag returns 0, copies each known field into the wrapped data object and records its field
 * number with putSerializationFieldTag. writeTo emits the fields in field-number order, then any
 * unknown fields. getSerializedSize computes the encoded length once and caches it in
 * memoizedSerializedSize, and writeTo calls it before writing. The group builder creates one of
 * these for each member, both to parse and to write nested member messages.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class BNPGPresenceChangedV5GroupMemberProtoBuilder extends ProtoBuilder<BNPGPresenceChangedV5GroupMember>
{
    public BNPGPresenceChangedV5GroupMemberProtoBuilder(BNPGPresenceChangedV5GroupMember data)
    {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException
    {
        int tag;
        // A tag is the field number shifted left three bits, ORed with the wire type. readTag
        // yields 0 at end of input, which ends the loop. Fields may therefore arrive in any order,
        // and a repeated field number overwrites the earlier value.
        while ((tag = input.readTag()) != 0)
        {
            switch (tag)
            {
                // 10 = 1<<3|2, which is field 1, length-delimited, read as a string. String fields
                // 3, 4 and 8 follow the same pattern with tags 26, 34 and 66.
                case 10:
                    data.putSerializationFieldTag(1);
                    data.setUri(input.readString());
                    break;
                // 16 = 2<<3|0, which is field 2 as a varint. Int fields 5, 6, 7, 9 and 10 likewise
                // use tags 40, 48, 56, 72 and 80. A known field sent with any other wire type gets
                // a different tag and falls to default.
                case 16:
                    data.putSerializationFieldTag(2);
                    data.setState(input.readInt32());
                    break;
                case 26:
                    data.putSerializationFieldTag(3);
                    data.setNickname(input.readString());
                    break;
                case 34:
                    data.putSerializationFieldTag(4);
                    data.setClientType(input.readString());
                    break;
                case 40:
                    data.putSerializationFieldTag(5);
                    data.setIdentity(input.readInt32());
                    break;
                case 48:
                    data.putSerializationFieldTag(6);
                    data.setEnableMemberInvited(input.readInt32());
                    break;
                case 56:
                    data.putSerializationFieldTag(7);
                    data.setGender(input.readInt32());
                    break;
                case 66:
                    data.putSerializationFieldTag(8);
                    data.setPortraitCrc(input.readString());
                    break;
                case 72:
                    data.putSerializationFieldTag(9);
                    data.setSvcid(input.readInt32());
                    break;
                case 80:
                    data.putSerializationFieldTag(10);
                    data.setModifyByAdmin(input.readInt32());
                    break;
                // Tags not matched above go to the entity's unknown-field set. writeTo emits that
                // set after the known fields, and getSerializedSize counts it.
                default:
                    data.getUnknownFields().parseUnknownField(tag, input);
                    break;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException
    {
        // 必填项检查
        if (!isInitialized())
        {
            // isInitialized returns true in this class, so this throw is reached only if a
            // subclass overrides it.
            throw new RuntimeException("required field is null,so stop write.");
        }
        // Called for its side effect: it fills memoizedSerializedSize before any bytes are
        // written, so later size requests on this builder return the same value.
        getSerializedSize();
        // String fields are written whenever they are non-null, so an empty string is still
        // written as a zero-length value.
        if (data.getUri() != null)
        {
            output.writeString(1, data.getUri());
        }
        // A zero int is written only when hasValue(2) is true. hasValue is queried with the same
        // field number that parseFrom passes to putSerializationFieldTag. Nonzero values are
        // always written.
        if (data.getState() != 0 || data.hasValue(2))
        {
            output.writeInt32(2, data.getState());
        }
        if (data.getNickname() != null)
        {
            output.writeString(3, data.getNickname());
        }
        if (data.getClientType() != null)
        {
            output.writeString(4, data.getClientType());
        }
        if (data.getIdentity() != 0 || data.hasValue(5))
        {
            output.writeInt32(5, data.getIdentity());
        }
        if (data.getEnableMemberInvited() != 0 || data.hasValue(6))
        {
            output.writeInt32(6, data.getEnableMemberInvited());
        }
        if (data.getGender() != 0 || data.hasValue(7))
        {
            output.writeInt32(7, data.getGender());
        }
        if (data.getPortraitCrc() != null)
        {
            output.writeString(8, data.getPortraitCrc());
        }
        if (data.getSvcid() != 0 || data.hasValue(9))
        {
            output.writeInt32(9, data.getSvcid());
        }
        if (data.getModifyByAdmin() != 0 || data.hasValue(10))
        {
            output.writeInt32(10, data.getModifyByAdmin());
        }
        // Unknown fields come last, after every known field.
        data.getUnknownFields().writeUnknownField(output);
    }

    /**
     * -1 means not yet computed. The cache is never cleared, so once filled it reflects the entity
     * as it was then, and changes made to the entity afterwards need a new builder.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize()
    {
        int size = memoizedSerializedSize;
        if (size != -1)
        {
            return size;
        }
        // Each branch repeats the matching writeTo condition, so the total equals the bytes
        // writeTo produces. Changing a condition in one method requires the same change in the
        // other.
        size = 0;
        if (data.getUri() != null)
        {
            size += CodedOutputStream.computeStringSize(1, data.getUri());
        }
        if (data.getState() != 0 || data.hasValue(2))
        {
            size += CodedOutputStream.computeInt32Size(2, data.getState());
        }
        if (data.getNickname() != null)
        {
            size += CodedOutputStream.computeStringSize(3, data.getNickname());
        }
        if (data.getClientType() != null)
        {
            size += CodedOutputStream.computeStringSize(4, data.getClientType());
        }
        if (data.getIdentity() != 0 || data.hasValue(5))
        {
            size += CodedOutputStream.computeInt32Size(5, data.getIdentity());
        }
        if (data.getEnableMemberInvited() != 0 || data.hasValue(6))
        {
            size += CodedOutputStream.computeInt32Size(6, data.getEnableMemberInvited());
        }
        if (data.getGender() != 0 || data.hasValue(7))
        {
            size += CodedOutputStream.computeInt32Size(7, data.getGender());
        }
        if (data.getPortraitCrc() != null)
        {
            size += CodedOutputStream.computeStringSize(8, data.getPortraitCrc());
        }
        if (data.getSvcid() != 0 || data.hasValue(9))
        {
            size += CodedOutputStream.computeInt32Size(9, data.getSvcid());
        }
        if (data.getModifyByAdmin() != 0 || data.hasValue(10))
        {
            size += CodedOutputStream.computeInt32Size(10, data.getModifyByAdmin());
        }
        size += data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public boolean isInitialized()
    {
        return true;
    }
}
