/*
 * Decodes and encodes a quota-frequency record in protocol-buffer wire format, reading from and
 * writing to the UserInfoQuotaFrequency entity held in the inherited data field. parseFrom maps
 * each wire tag to a setter until the stream reports tag 0, and it passes any unrecognised tag to
 * the entity's unknown-field set. writeTo and getSerializedSize apply the same inclusion tests, so
 * the size they compute matches the bytes that are written. The computed size is cached in this
 * builder the first time it is asked for.
 */
package cn.com.prinofen.protobuf.user.pulllistandinfo;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class UserInfoQuotaFrequencyProtoBuilder extends ProtoBuilder<UserInfoQuotaFrequency>
{
    /**
     * Caches the serialized size; -1 means not yet computed. Nothing in this class resets it, so
     * all fields must be set before the first size or write call.
     */
    private int mMemoizedSerializedSize = -1;

    public UserInfoQuotaFrequencyProtoBuilder(UserInfoQuotaFrequency target)
    {
        super(target);
    }

    @Override
    public void parseFrom(CodedInputStream codedInputStream) throws IOException
    {
        do
        {
            // A protobuf tag is (field number << 3) | wire type. For example, 10 is field 1 with
            // wire type 2 (length-delimited string), and 16, 24, 32 and 40 are fields 2 to 5 with
            // wire type 0 (varint).
            int tag = codedInputStream.readTag();
            switch (tag)
            {
                // A tag of 0 means the input has ended, and it is the only way this loop returns
                // normally.
                case 0:
                {
                    return;
                }
                case 10:
                {
                    // Records field 1 as seen on the entity before the value is set, and each
                    // later case does the same for its own field number.
                    data.putSerializationFieldTag(1);
                    data.setName(codedInputStream.readString());
                    break;
                }
                case 16:
                {
                    data.putSerializationFieldTag(2);
                    data.setDayLimit(codedInputStream.readInt32());
                    break;
                }
                case 24:
                {
                    data.putSerializationFieldTag(3);
                    data.setDayCount(codedInputStream.readInt32());
                    break;
                }
                case 32:
                {
                    data.putSerializationFieldTag(4);
                    data.setMonthLimit(codedInputStream.readInt32());
                    break;
                }
                case 40:
                {
                    data.putSerializationFieldTag(5);
                    data.setMonthCount(codedInputStream.readInt32());
                    break;
                }
                default:
                {
                    // Keeps unrecognised fields on the entity so that writeTo can emit them again.
                    data.getUnknownFields().parseUnknownField(tag, codedInputStream);
                    break;
                }
            }
        } while (true);
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException
    {
        if (!isInitialized())
        {
            throw new RuntimeException("required field is null,so stop write.");
        }
        // Fills the memoized size before any field is written. The returned value is not used
        // here.
        getSerializedSize();
        // A null name is left out, while an empty string is still written.
        if (null != data.getName())
        {
            codedOutputStream.writeString(1, data.getName());
        }
        // A zero is written only when hasValue(2) is true, and any non-zero value is always
        // written. Fields 3 to 5 follow the same rule.
        if (data.getDayLimit() != 0 || data.hasValue(2))
        {
            codedOutputStream.writeInt32(2, data.getDayLimit());
        }
        if (data.getDayCount() != 0 || data.hasValue(3))
        {
            codedOutputStream.writeInt32(3, data.getDayCount());
        }
        if (data.getMonthLimit() != 0 || data.hasValue(4))
        {
            codedOutputStream.writeInt32(4, data.getMonthLimit());
        }
        if (data.getMonthCount() != 0 || data.hasValue(5))
        {
            codedOutputStream.writeInt32(5, data.getMonthCount());
        }
        data.getUnknownFields().writeUnknownField(codedOutputStream);
    }

    @Override
    public int getSerializedSize()
    {
        int result = mMemoizedSerializedSize;
        if (result != -1) return result;
        result = 0;
        if (null != data.getName())
        {
            result += CodedOutputStream.computeStringSize(1, data.getName());
        }
        if (data.getDayLimit() != 0 || data.hasValue(2))
        {
            result += CodedOutputStream.computeInt32Size(2, data.getDayLimit());
        }
        if (data.getDayCount() != 0 || data.hasValue(3))
        {
            result += CodedOutputStream.computeInt32Size(3, data.getDayCount());
        }
        if (data.getMonthLimit() != 0 || data.hasValue(4))
        {
            result += CodedOutputStream.computeInt32Size(4, data.getMonthLimit());
        }
        if (data.getMonthCount() != 0 || data.hasValue(5))
        {
            result += CodedOutputStream.computeInt32Size(5, data.getMonthCount());
        }
        // The size includes the preserved unknown fields, because writeTo appends them last.
        result += data.getUnknownFields().getSerializedSize();
        mMemoizedSerializedSize = result;
        return result;
    }

    /**
     * There are no required fields to check, so writeTo never throws its "required field"
     * exception.
     */
    public boolean isInitialized()
    {
        return true;
    }

}
