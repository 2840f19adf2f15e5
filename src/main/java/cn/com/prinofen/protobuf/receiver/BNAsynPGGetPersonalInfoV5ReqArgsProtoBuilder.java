/*
 * Reads and writes the get-personal-info request in protobuf form, treating field 1 as a repeated
 * embedded message. Each field-1 record is decoded by a new property builder into a fresh entry
 * and appended to the list. Writing emits each non-null entry as its own field-1 record, followed
 * by the unknown fields. The total size is computed once and cached.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BNAsynPGGetPersonalInfoV5ReqArgsProtoBuilder extends
        ProtoBuilder<BNAsynPGGetPersonalInfoV5ReqArgs>
{
    /**
     * A value of -1 means not yet computed; after the first size call it keeps the earlier total
     * even if entries are added.
     */
    private int memoizedSerializedSize = -1;

    public BNAsynPGGetPersonalInfoV5ReqArgsProtoBuilder(
            BNAsynPGGetPersonalInfoV5ReqArgs data)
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
                // Unrecognised tags are stored in the entity's unknown-field set and written out
                // again after the list.
                data.getUnknownFields().parseUnknownField(tag, input);
                break;
            }
            case 0:
            {
                return;
            }
            // Tag 10 is (1 << 3) | 2, field 1 length-delimited; readMessage decodes the nested
            // bytes with the property builder it is given.
            case 10:
            {
                data.putSerializationFieldTag(1);
                List<BNAsynPGGetPersonalInfoV5PersonalProperty> list = data
                        .getPersonalPropertyList();
                // The list is created only on the first record. A list already on the entity is
                // appended to, so parsing into a reused entity keeps its earlier entries.
                if (list == null)
                {
                    list = new ArrayList<BNAsynPGGetPersonalInfoV5PersonalProperty>();
                    data.setPersonalPropertyList(list);
                }
                BNAsynPGGetPersonalInfoV5PersonalProperty item = new BNAsynPGGetPersonalInfoV5PersonalProperty();
                input.readMessage(new BNAsynPGGetPersonalInfoV5PersonalPropertyProtoBuilder(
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
        if (data.getPersonalPropertyList() != null)
        {
            for (BNAsynPGGetPersonalInfoV5PersonalProperty property : data
                    .getPersonalPropertyList())
            {
                // Null entries are skipped both here and in getSerializedSize, so the cached size
                // matches the bytes written.
                if (property != null)
                {
                    output.writeMessage(
                            1,
                            new BNAsynPGGetPersonalInfoV5PersonalPropertyProtoBuilder(
                                    property));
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
            if (data.getPersonalPropertyList() != null)
            {
                for (BNAsynPGGetPersonalInfoV5PersonalProperty property : data
                        .getPersonalPropertyList())
                {
                    if (property != null)
                    {
                        // Each entry adds its tag byte, a varint length prefix and the entry's own
                        // encoded size.
                        size += CodedOutputStream
                                .computeMessageSize(
                                        1,
                                        new BNAsynPGGetPersonalInfoV5PersonalPropertyProtoBuilder(
                                                property));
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
