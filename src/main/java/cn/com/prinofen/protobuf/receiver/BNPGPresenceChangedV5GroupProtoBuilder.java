/*
 * Encodes and decodes a group entity whose fields 1 to 9 are scalars and whose field 10 is a
 * repeated nested member message. parseFrom loops over tags and stores scalars into data. It
 * parses each field-10 occurrence through a fresh member builder into a new member, which it
 * appends to memberList. writeTo and getSerializedSize walk the same fields in the same order with
 * matching conditions, and writeTo first forces the size cache to be filled. The request-argument
 * builder nests this class in turn, one instance per group.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BNPGPresenceChangedV5GroupProtoBuilder extends ProtoBuilder<BNPGPresenceChangedV5Group>
{
    public BNPGPresenceChangedV5GroupProtoBuilder(BNPGPresenceChangedV5Group data)
    {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException
    {
        int tag;
        // readTag returns 0 at end of input. Tags are (field << 3) | wire type, so 18 = 2<<3|2 is
        // field 2 as a length-delimited string, and 64 = 8<<3|0 is field 8 as a varint.
        while ((tag = input.readTag()) != 0)
        {
            switch (tag)
            {
                // Fields 1 to 7 are all strings, with tags 10, 18, 26, 34, 42, 50 and 58. A later
                // occurrence of the same field replaces the earlier value.
                case 10:
                    data.putSerializationFieldTag(1);
                    data.setUri(input.readString());
                    break;
                case 18:
                    data.putSerializationFieldTag(2);
                    data.setGroupAttributesVersion(input.readString());
                    break;
                case 26:
                    data.putSerializationFieldTag(3);
                    data.setName(input.readString());
                    break;
                case 34:
                    data.putSerializationFieldTag(4);
                    data.setCategory(input.readString());
                    break;
                case 42:
                    data.putSerializationFieldTag(5);
                    data.setIntroduce(input.readString());
                    break;
                case 50:
                    data.putSerializationFieldTag(6);
                    data.setBulletin(input.readString());
                    break;
                case 58:
                    data.putSerializationFieldTag(7);
                    data.setPortraitCrc(input.readString());
                    break;
                // Fields 8 and 9 are int32 varints, with tags 64 and 72.
                case 64:
                    data.putSerializationFieldTag(8);
                    data.setEnableSearched(input.readInt32());
                    break;
                case 72:
                    data.putSerializationFieldTag(9);
                    data.setValidType(input.readInt32());
                    break;
                // 82 = 10<<3|2, which is one length-delimited member message. Each occurrence adds
                // exactly one element, so three tag-82 entries yield a list of three members in
                // arrival order.
                case 82:
                {
                    data.putSerializationFieldTag(10);
                    List<BNPGPresenceChangedV5GroupMember> list = data.getMemberList();
                    // The list is created only for the first member. If the entity already holds a
                    // list, parsed members are appended to it rather than replacing it.
                    if (list == null)
                    {
                        data.setMemberList(list = new ArrayList<BNPGPresenceChangedV5GroupMember>());
                    }
                    BNPGPresenceChangedV5GroupMember _data = new BNPGPresenceChangedV5GroupMember();
                    // readMessage hands the nested bytes to a new member builder, whose own tag
                    // loop decodes them into _data before it is added.
                    input.readMessage(new BNPGPresenceChangedV5GroupMemberProtoBuilder(_data));
                    list.add(_data);
                    break;
                }
                // Unmatched tags go to the entity's unknown-field set, which writeTo and
                // getSerializedSize handle after the known fields.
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
            // isInitialized returns true here, so this throw is reached only if a subclass
            // overrides it.
            throw new RuntimeException("required field is null,so stop write.");
        }
        // Fills the size cache before writing; the returned value is not needed.
        getSerializedSize();
        if (data.getUri() != null)
        {
            output.writeString(1, data.getUri());
        }
        if (data.getGroupAttributesVersion() != null)
        {
            output.writeString(2, data.getGroupAttributesVersion());
        }
        if (data.getName() != null)
        {
            output.writeString(3, data.getName());
        }
        if (data.getCategory() != null)
        {
            output.writeString(4, data.getCategory());
        }
        if (data.getIntroduce() != null)
        {
            output.writeString(5, data.getIntroduce());
        }
        if (data.getBulletin() != null)
        {
            output.writeString(6, data.getBulletin());
        }
        if (data.getPortraitCrc() != null)
        {
            output.writeString(7, data.getPortraitCrc());
        }
        // A zero int is written only when hasValue reports the field number that parseFrom records
        // with putSerializationFieldTag.
        if (data.getEnableSearched() != 0 || data.hasValue(8))
        {
            output.writeInt32(8, data.getEnableSearched());
        }
        if (data.getValidType() != 0 || data.hasValue(9))
        {
            output.writeInt32(9, data.getValidType());
        }
        // Each non-null member is written as its own field-10 message through a new builder, and
        // null elements are skipped. A null or empty list writes nothing, so parsing the output
        // leaves memberList null rather than empty.
        if (data.getMemberList() != null)
        {
            for (BNPGPresenceChangedV5GroupMember _data : data.getMemberList())
            {
                if (_data != null)
                {
                    output.writeMessage(10, new BNPGPresenceChangedV5GroupMemberProtoBuilder(_data));
                }
            }
        }
        data.getUnknownFields().writeUnknownField(output);
    }

    /**
     * -1 means not computed. The value is never reset, so edits to the group after the first size
     * call are not reflected by this builder.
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
        size = 0;
        if (data.getUri() != null)
        {
            size += CodedOutputStream.computeStringSize(1, data.getUri());
        }
        if (data.getGroupAttributesVersion() != null)
        {
            size += CodedOutputStream.computeStringSize(2, data.getGroupAttributesVersion());
        }
        if (data.getName() != null)
        {
            size += CodedOutputStream.computeStringSize(3, data.getName());
        }
        if (data.getCategory() != null)
        {
            size += CodedOutputStream.computeStringSize(4, data.getCategory());
        }
        if (data.getIntroduce() != null)
        {
            size += CodedOutputStream.computeStringSize(5, data.getIntroduce());
        }
        if (data.getBulletin() != null)
        {
            size += CodedOutputStream.computeStringSize(6, data.getBulletin());
        }
        if (data.getPortraitCrc() != null)
        {
            size += CodedOutputStream.computeStringSize(7, data.getPortraitCrc());
        }
        if (data.getEnableSearched() != 0 || data.hasValue(8))
        {
            size += CodedOutputStream.computeInt32Size(8, data.getEnableSearched());
        }
        if (data.getValidType() != 0 || data.hasValue(9))
        {
            size += CodedOutputStream.computeInt32Size(9, data.getValidType());
        }
        // A fresh member builder for each element computes that member's size. The sum must match
        // what the writeTo loop emits, and that loop uses separate builder instances.
        if (data.getMemberList() != null)
        {
            for (BNPGPresenceChangedV5GroupMember _data : data.getMemberList())
            {
                if (_data != null)
                {
                    size += CodedOutputStream.computeMessageSize(10, new BNPGPresenceChangedV5GroupMemberProtoBuilder(_data));
                }
            }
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
