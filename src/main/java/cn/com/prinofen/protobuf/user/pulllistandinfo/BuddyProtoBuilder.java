/*
 * Converts a Buddy to and from the protobuf wire format field by field. parseFrom loops over tags,
 * marking each known field number on the entity and passing the value to the matching setter; it
 * hands any other tag to the entity's unknown-field set, and a tag of 0 ends the loop.
 * getSerializedSize sums the encoded size of each present field plus the unknown fields and caches
 * the total. writeTo fills that cache, then writes the same present fields in field-number order,
 * followed by the unknown fields. The presence test must be identical in both methods, or the
 * computed size would disagree with the written bytes.
 */
package cn.com.prinofen.protobuf.user.pulllistandinfo;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class BuddyProtoBuilder extends ProtoBuilder<Buddy>
{

    /**
     * -1 marks the size as not yet computed; after the first getSerializedSize the total stays
     * fixed for this builder even if the Buddy changes.
     */
    private int memoizedSerializedSize = -1;

    public BuddyProtoBuilder(Buddy data)
    {
        super(data);
    }

    public void parseFrom(CodedInputStream in) throws IOException
    {
        while (true)
        {
            int tag = in.readTag();
            // Each tag is the field number shifted left by 3 plus a wire type, 0 for int32 fields
            // (8 is field 1, 48 is field 6) and 2 for strings (18 is field 2, 114 is field 14).
            switch (tag)
            {
                // A repeated tag for the same field overwrites the earlier value, so the last
                // occurrence wins.
                case 0:
                    return;
                case 8:
                {
                    // The field number is marked before the value is read; writeTo and
                    // getSerializedSize later consult hasValue with the same numbers for the int
                    // fields.
                    data.putSerializationFieldTag(1);
                    data.setUserId(in.readInt32());
                    break;
                }
                case 18:
                {
                    data.putSerializationFieldTag(2);
                    data.setUri(in.readString());
                    break;
                }
                case 26:
                {
                    data.putSerializationFieldTag(3);
                    data.setNickName(in.readString());
                    break;
                }
                case 34:
                {
                    data.putSerializationFieldTag(4);
                    data.setImpresa(in.readString());
                    break;
                }
                case 42:
                {
                    data.putSerializationFieldTag(5);
                    data.setPortraitCrc(in.readString());
                    break;
                }
                case 48:
                {
                    data.putSerializationFieldTag(6);
                    data.setSid(in.readInt32());
                    break;
                }
                case 58:
                {
                    data.putSerializationFieldTag(7);
                    data.setMobileNo(in.readString());
                    break;
                }
                case 64:
                {
                    data.putSerializationFieldTag(8);
                    data.setPersonalVersion(in.readInt32());
                    break;
                }
                case 74:
                {
                    data.putSerializationFieldTag(9);
                    data.setSmsOnlineStatus(in.readString());
                    break;
                }
                case 82:
                {
                    data.putSerializationFieldTag(10);
                    data.setCarrier(in.readString());
                    break;
                }
                case 88:
                {
                    data.putSerializationFieldTag(11);
                    data.setCarrierStatus(in.readInt32());
                    break;
                }
                case 96:
                {
                    data.putSerializationFieldTag(12);
                    data.setBasicServiceStatus(in.readInt32());
                    break;
                }
                case 104:
                {
                    data.putSerializationFieldTag(13);
                    data.setScoreLevel(in.readInt32());
                    break;
                }
                case 114:
                {
                    data.putSerializationFieldTag(14);
                    data.setServices(in.readString());
                    break;
                }
                default:
                    // Unknown tags, including a known field number sent with an unexpected wire
                    // type, are stored on the entity and written again by writeTo after field 14.
                    data.getUnknownFields().parseUnknownField(tag, in);
                    break;

            }
        }
    }

    public void writeTo(CodedOutputStream out) throws IOException
    {
        if (!this.isInitialized())
        {
            // Unreachable, because isInitialized always returns true.
            throw new RuntimeException("required field is null,so stop write.");
        }
        // Fills the cache before writing; the returned value is not used here.
        getSerializedSize();
        // A zero int is written only if hasValue(1) is true, so a Buddy given setUserId(0) emits
        // no field 1 unless that flag is also set.
        if (data.getUserId() != 0 || data.hasValue(1))
        {
            out.writeInt32(1, data.getUserId());
        }
        // String fields are written whenever they are non-null; null means absent.
        if (data.getUri() != null)
        {
            out.writeString(2, data.getUri());
        }
        if (data.getNickName() != null)
        {
            out.writeString(3, data.getNickName());
        }
        if (data.getImpresa() != null)
        {
            out.writeString(4, data.getImpresa());
        }
        if (data.getPortraitCrc() != null)
        {
            out.writeString(5, data.getPortraitCrc());
        }
        if (data.getSid() != 0 || data.hasValue(6))
        {
            out.writeInt32(6, data.getSid());
        }
        if (data.getMobileNo() != null)
        {
            out.writeString(7, data.getMobileNo());
        }
        // PersonalVersion follows the same rule as the other ints and is written when it is
        // nonzero or when hasValue(8) holds.
        if (data.getPersonalVersion() != 0 || data.hasValue(8))
        {
            out.writeInt32(8, data.getPersonalVersion());
        }
        if (data.getSmsOnlineStatus() != null)
        {
            out.writeString(9, data.getSmsOnlineStatus());
        }
        if (data.getCarrier() != null)
        {
            out.writeString(10, data.getCarrier());
        }
        if (data.getCarrierStatus() != 0 || data.hasValue(11))
        {
            out.writeInt32(11, data.getCarrierStatus());
        }
        if (data.getBasicServiceStatus() != 0 || data.hasValue(12))
        {
            out.writeInt32(12, data.getBasicServiceStatus());
        }
        if (data.getScoreLevel() != 0 || data.hasValue(13))
        {
            out.writeInt32(13, data.getScoreLevel());
        }
        if (data.getServices() != null)
        {
            out.writeString(14, data.getServices());
        }
        // Unknown fields always come last, after field 14.
        data.getUnknownFields().writeUnknownField(out);
    }

    public int getSerializedSize()
    {
        // Reading the cache into a local means that repeated calls return the first total without
        // walking the fields again.
        int size = memoizedSerializedSize;
        if (size == -1)
        {
            size = 0;
            // Example: userId 5 costs computeInt32Size(1, 5) = 1 tag byte + 1 varint byte = 2; a
            // value of 300 needs a two-byte varint, giving 3.
            if (data.getUserId() != 0 || data.hasValue(1))
            {
                size += CodedOutputStream.computeInt32Size(1, data.getUserId());
            }
            if (data.getUri() != null)
            {
                // Example: uri "ab" costs 1 tag byte, 1 length byte and 2 content bytes, 4 in all;
                // the length counts UTF-8 bytes, so non-ASCII text can exceed its character count.
                size += CodedOutputStream.computeStringSize(2, data.getUri());
            }
            if (data.getNickName() != null)
            {
                size += CodedOutputStream.computeStringSize(3, data.getNickName());
            }
            if (data.getImpresa() != null)
            {
                size += CodedOutputStream.computeStringSize(4, data.getImpresa());
            }
            if (data.getPortraitCrc() != null)
            {
                size += CodedOutputStream.computeStringSize(5, data.getPortraitCrc());
            }
            if (data.getSid() != 0 || data.hasValue(6))
            {
                size += CodedOutputStream.computeInt32Size(6, data.getSid());
            }
            if (data.getMobileNo() != null)
            {
                size += CodedOutputStream.computeStringSize(7, data.getMobileNo());
            }
            if (data.getPersonalVersion() != 0 || data.hasValue(8))
            {
                size += CodedOutputStream.computeInt32Size(8, data.getPersonalVersion());
            }
            if (data.getSmsOnlineStatus() != null)
            {
                size += CodedOutputStream.computeStringSize(9, data.getSmsOnlineStatus());
            }
            if (data.getCarrier() != null)
            {
                size += CodedOutputStream.computeStringSize(10, data.getCarrier());
            }
            // The conditions for fields 11 to 13 mirror writeTo exactly; changing one side without
            // the other makes the cached size wrong.
            if (data.getCarrierStatus() != 0 || data.hasValue(11))
            {
                size += CodedOutputStream.computeInt32Size(11, data.getCarrierStatus());
            }
            if (data.getBasicServiceStatus() != 0 || data.hasValue(12))
            {
                size += CodedOutputStream.computeInt32Size(12, data.getBasicServiceStatus());
            }
            if (data.getScoreLevel() != 0 || data.hasValue(13))
            {
                size += CodedOutputStream.computeInt32Size(13, data.getScoreLevel());
            }
            if (data.getServices() != null)
            {
                size += CodedOutputStream.computeStringSize(14, data.getServices());
            }
            // Unknown fields are added last, matching their position in writeTo.
            size += data.getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
        }
        return size;
    }

    public boolean isInitialized()
    {
        // Buddy has no required fields, so this always reports true.
        return true;
    }
}
