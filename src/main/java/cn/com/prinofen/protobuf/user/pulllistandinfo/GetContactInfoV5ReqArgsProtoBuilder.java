/*
 * Encodes and decodes GetContactInfoV5ReqArgs: field 1 userId and field 3 version as int32 varints
 * and field 2 uri as a string. parseFrom reads until a 0 tag and keeps unknown tags; writeTo
 * checks isInitialized, fills the size cache, writes the fields in number order and then the
 * unknown fields.
 */
package cn.com.prinofen.protobuf.user.pulllistandinfo;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

public class GetContactInfoV5ReqArgsProtoBuilder extends ProtoBuilder<GetContactInfoV5ReqArgs>
{
    /**
     * -1 means the size has not been computed yet; the first computed value is kept for the life
     * of this builder.
     */
    private int memoizedSerializedSize = -1;

    public GetContactInfoV5ReqArgsProtoBuilder(cn.com.prinofen.protobuf.user.pulllistandinfo.GetContactInfoV5ReqArgs entity)
    {
        super(entity);
    }

    public void parseFrom(CodedInputStream input) throws java.io.IOException
    {
        while (true)
        {
            // 8 is field 1 as a varint (1×8+0), 18 field 2 length-delimited (2×8+2) and 24 field 3
            // as a varint (3×8+0).
            int tag = input.readTag();
            switch (tag)
            {
            case 0:
                return;
            case 8:
                data.putSerializationFieldTag(1);
                data.setUserId(input.readInt32());
                break;
            case 18:
                data.putSerializationFieldTag(2);
                data.setUri(input.readString());
                break;
            case 24:
                data.putSerializationFieldTag(3);
                data.setVersion(input.readInt32());
                break;
            default:
                // Unrecognised tags are kept so writeTo can emit them again.
                data.getUnknownFields().parseUnknownField(tag, input);
                break;
            }
        }
    }

    public void writeTo(CodedOutputStream output) throws java.io.IOException
    {
        if (!isInitialized())
        {
            throw new RuntimeException("required field is null,so stop write.");
        }
        getSerializedSize();
        // A userId of 0 is written only when hasValue(1) is true; the version check below uses
        // hasValue(3) the same way.
        if (data.getUserId() != 0 || data.hasValue(1))
        {
            output.writeInt32(1, data.getUserId());
        }
        if (data.getUri() != null)
        {
            output.writeString(2, data.getUri());
        }
        if (data.getVersion() != 0 || data.hasValue(3))
        {
            output.writeInt32(3, data.getVersion());
        }

        data.getUnknownFields().writeUnknownField(output);
    }

    @Override
    public int getSerializedSize()
    {
        // Summed in a long and cast to int when cached and returned.
        long size = memoizedSerializedSize;
        if (size == -1)
        {
            size = 0;
            if (data.getUserId() != 0 || data.hasValue(1))
            {
                size += CodedOutputStream.computeInt32Size(1, data.getUserId());
            }
            if (data.getUri() != null)
            {
                size += CodedOutputStream.computeStringSize(2, data.getUri());
            }
            if (data.getVersion() != 0 || data.hasValue(3))
            {
                // For example a version of 1 adds 2 bytes: one for tag 24 and one for the varint
                // 1.
                size += CodedOutputStream.computeInt32Size(3, data.getVersion());
            }
            size += data.getUnknownFields().getSerializedSize();
            memoizedSerializedSize = (int) size;
        }
        return (int) size;
    }

    /**
     * No field is checked, so this always returns true.
     */
    public boolean isInitialized()
    {
        return true;
    }

}
