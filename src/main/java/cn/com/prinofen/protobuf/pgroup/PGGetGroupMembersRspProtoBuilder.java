/*
 * Encodes and decodes one PGGetGroupMembersRsp member entry: uri, nickname, identity, userId,
 * t6svcid and iicnickname as fields 1 to 6. parseFrom loops until it meets a zero tag, reading
 * strings and int32 values by tag and keeping unrecognised tags. writeTo skips null strings and
 * unset zero ints. getSerializedSize applies the same tests, sums the sizes and caches the result
 * in this builder.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

/**
 * 获取指定群的成员之群成员实体 构造器
 * <p>
 * Description: 获取指定群的成员之群成员实体 构造器
 * </p>
 */
public class PGGetGroupMembersRspProtoBuilder extends ProtoBuilder<PGGetGroupMembersRsp>
{
    /**
     * Holds -1 until the first size computation. After that the value stays fixed for the life of
     * this builder.
     */
    private int memoizedSerializedSize = -1;

    public PGGetGroupMembersRspProtoBuilder(PGGetGroupMembersRsp data)
    {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException
    {
        boolean done = false;
        while (!done)
        {
            // Strings use wire type 2 and ints use wire type 0: 10 uri (1<<3|2), 18 nickname, 24
            // identity (3<<3|0), 34 userId (4<<3|2), 40 t6svcid (5<<3|0), 50 iicnickname (6<<3|2).
            int tag = input.readTag();
            switch (tag)
            {
                // The stream returns a zero tag at the end of its input, which ends the loop.
                case 0:
                    done = true;
                    break;
                case 10:
                {
                    data.putSerializationFieldTag(1);
                    data.setUri(input.readString());
                    break;
                }
                case 18:
                {
                    data.putSerializationFieldTag(2);
                    data.setNickname(input.readString());
                    break;
                }
                case 24:
                {
                    data.putSerializationFieldTag(3);
                    data.setIdentity(input.readInt32());
                    break;
                }
                case 34:
                {
                    data.putSerializationFieldTag(4);
                    data.setUserId(input.readString());
                    break;
                }
                case 40:
                {
                    data.putSerializationFieldTag(5);
                    data.setT6svcid(input.readInt32());
                    break;
                }
                case 50:
                {
                    data.putSerializationFieldTag(6);
                    data.setIicnickname(input.readString());
                    break;
                }
                default:
                    // Any other tag is stored as an unknown field and written back after field 6.
                    data.getUnknownFields().parseUnknownField(tag, input);
                    break;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException
    {
        // check if required property (@ProtoMember(isRequired=true)) is null
        if (!isInitialized())
        {
            throw new RuntimeException("required field is null,so stop write.");
        }
        // compute and cache the serialized size before writing
        getSerializedSize();
        if (data.getUri() != null)
        {
            output.writeString(1, data.getUri());
        }
        if (data.getNickname() != null)
        {
            output.writeString(2, data.getNickname());
        }
        // A nonzero identity is always written. A zero is written only when hasValue(3) reports
        // the field as set, and the same rule applies to t6svcid with hasValue(5).
        if (data.getIdentity() != 0 || data.hasValue(3))
        {
            output.writeInt32(3, data.getIdentity());
        }
        if (data.getUserId() != null)
        {
            output.writeString(4, data.getUserId());
        }
        if (data.getT6svcid() != 0 || data.hasValue(5))
        {
            output.writeInt32(5, data.getT6svcid());
        }
        if (data.getIicnickname() != null)
        {
            output.writeString(6, data.getIicnickname());
        }
        
        data.getUnknownFields().writeUnknownField(output);
    }

    @Override
    public int getSerializedSize()
    {
        int size = memoizedSerializedSize;
        if (size != -1)
        {
            return size;
        }

        long totalSize = 0L;
        if (data.getUri() != null)
        {
            totalSize += CodedOutputStream.computeStringSize(1, data.getUri());
        }
        if (data.getNickname() != null)
        {
            totalSize += CodedOutputStream.computeStringSize(2, data.getNickname());
        }
        // These conditions mirror writeTo exactly, so the cached total matches the bytes produced.
        if (data.getIdentity() != 0 || data.hasValue(3))
        {
            totalSize += CodedOutputStream.computeInt32Size(3, data.getIdentity());
        }
        if (data.getUserId() != null)
        {
            totalSize += CodedOutputStream.computeStringSize(4, data.getUserId());
        }
        if (data.getT6svcid() != 0 || data.hasValue(5))
        {
            totalSize += CodedOutputStream.computeInt32Size(5, data.getT6svcid());
        }
        if (data.getIicnickname() != null)
        {
            totalSize += CodedOutputStream.computeStringSize(6, data.getIicnickname());
        }

        // Serialized size should wrap 2G.
        size = (int) (totalSize + data.getUnknownFields().getSerializedSize());
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Returns true because no field is required, so writeTo never throws.
     */
    public boolean isInitialized()
    {
        return true;
    }
}
