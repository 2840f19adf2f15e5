/*
 * Converts a group-info request to and from the protobuf wire format. parseFrom appends one group
 * per field-1 record and hands each record's body to the group builder. writeTo and
 * getSerializedSize walk the same list, skip null entries, and then add the unknown fields kept
 * from parsing. The size is computed once and cached in memoizedSerializedSize, and writeTo fills
 * that cache before it writes anything.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BNAsynPGGetGroupInfoV5ReqArgsProtoBuilder extends
        ProtoBuilder<BNAsynPGGetGroupInfoV5ReqArgs>
{
    /**
     * A value of -1 marks the size as not yet computed; once it is set, later changes to the
     * entity's list are not reflected in it.
     */
    private int memoizedSerializedSize = -1;

    public BNAsynPGGetGroupInfoV5ReqArgsProtoBuilder(
            BNAsynPGGetGroupInfoV5ReqArgs data)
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
                // Tags this builder does not map are kept in the entity's unknown-field set, so
                // writeTo can emit them again.
                data.getUnknownFields().parseUnknownField(tag, input);
                break;
            }
            case 0:
            {
                return;
            }
            // Tag 10 is (1 << 3) | 2, which is field 1 with the length-delimited wire type used
            // for an embedded message.
            case 10:
            {
                data.putSerializationFieldTag(1);
                List<BNAsynPGGetGroupInfoV5Group> list = data
                        .getGroupsGroupList();
                // The list is created only on the first record. A list already set on the entity
                // is appended to, not replaced, so two field-1 records add two items to whatever
                // it held.
                if (list == null)
                {
                    list = new ArrayList<BNAsynPGGetGroupInfoV5Group>();
                    data.setGroupsGroupList(list);
                }
                BNAsynPGGetGroupInfoV5Group item = new BNAsynPGGetGroupInfoV5Group();
                input.readMessage(new BNAsynPGGetGroupInfoV5GroupProtoBuilder(
                        item));
                list.add(item);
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
        getSerializedSize();
        if (data.getGroupsGroupList() != null)
        {
            for (BNAsynPGGetGroupInfoV5Group groupsGroup : data
                    .getGroupsGroupList())
            {
                // Null entries are skipped here and also in getSerializedSize, so the cached size
                // matches the bytes written.
                if (groupsGroup != null)
                {
                    output.writeMessage(1,
                            new BNAsynPGGetGroupInfoV5GroupProtoBuilder(
                                    groupsGroup));
                }
            }
        }
        data.getUnknownFields().writeUnknownField(output);
    }

    @Override
    public int getSerializedSize()
    {
        int size = this.memoizedSerializedSize;
        if (size == -1)
        {
            size = 0;
            if (data.getGroupsGroupList() != null)
            {
                for (BNAsynPGGetGroupInfoV5Group groupsGroup : data
                        .getGroupsGroupList())
                {
                    if (groupsGroup != null)
                    {
                        size += CodedOutputStream.computeMessageSize(1,
                                new BNAsynPGGetGroupInfoV5GroupProtoBuilder(
                                        groupsGroup));
                    }
                }
            }
            size += data.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
        }
        return this.memoizedSerializedSize;
    }

    public boolean isInitialized()
    {
        return true;
    }
}
