/*
 * Converts a Personal entity to and from the protobuf wire format for 39 fields, numbered 1 to 39.
 * parseFrom reads tags until it gets a zero tag. For each tag it stores the value through the
 * matching setter and records the field number with putSerializationFieldTag, and it keeps
 * unrecognised tags in the entity's unknown fields. getSerializedSize walks the same fields under
 * the same conditions as writeTo and caches the total. writeTo calls it first, then emits the
 * fields in ascending number order, followed by the unknown fields.
 */
package cn.com.prinofen.protobuf.user.pulllistandinfo;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

/**
 * Wraps the one Personal passed to the constructor, reached as data in every method, which reads
 * it or fills it in place.
 */
public class PersonalProtoBuilder extends ProtoBuilder<Personal>
{
    public PersonalProtoBuilder(Personal data)
    {
        super(data);
    }

    /**
     * Fills data from the stream one tag at a time by calling setters in place. A field that
     * appears twice keeps its last value, because each occurrence calls the setter again. Fields
     * absent from the input are left as they already were in data, so parsing into a non-empty
     * entity merges rather than replaces.
     */
    @Override
    public void parseFrom(CodedInputStream input) throws IOException
    {
        while (true)
        {
            // A protobuf tag is (field number << 3) | wire type, where wire type 0 is a varint
            // (used here for int32) and 2 is length-delimited (used for strings). For example, 8 =
            // 1<<3|0 is field 1 as an int32, and 18 = 2<<3|2 is field 2 as a string.
            int tag = input.readTag();
            switch (tag)
            {
            // Zero is never a valid field tag, so it marks the end of input; this is the only
            // normal exit from the loop.
            case 0:
                return;
            case 8:
                // Records field 1 as present before reading its value. Every case repeats this
                // with its own field number, which must match the number used for that field in
                // writeTo and getSerializedSize.
                data.putSerializationFieldTag(1);
                data.setVersion(input.readInt32());
                break;
            case 18:
                data.putSerializationFieldTag(2);
                data.setRegisterEmail(input.readString());
                break;
            case 24:
                data.putSerializationFieldTag(3);
                data.setUserId(input.readInt32());
                break;
            case 32:
                data.putSerializationFieldTag(4);
                data.setSid(input.readInt32());
                break;
            case 42:
                data.putSerializationFieldTag(5);
                data.setMobileNo(input.readString());
                break;
            case 50:
                data.putSerializationFieldTag(6);
                data.setUri(input.readString());
                break;
            case 58:
                data.putSerializationFieldTag(7);
                data.setName(input.readString());
                break;
            case 66:
                data.putSerializationFieldTag(8);
                data.setNickname(input.readString());
                break;
            case 74:
                data.putSerializationFieldTag(9);
                data.setGender(input.readString());
                break;
            case 82:
                data.putSerializationFieldTag(10);
                data.setImpresa(input.readString());
                break;
            case 90:
                data.putSerializationFieldTag(11);
                data.setPortraitCrc(input.readString());
                break;
            case 98:
                data.putSerializationFieldTag(12);
                data.setBirthDate(input.readString());
                break;
            case 104:
                data.putSerializationFieldTag(13);
                data.setBirthdayValid(input.readInt32());
                break;
            case 114:
                data.putSerializationFieldTag(14);
                data.setCarrier(input.readString());
                break;
            case 120:
                data.putSerializationFieldTag(15);
                data.setCarrierStatus(input.readInt32());
                break;
            // From field 16 on, the tag exceeds 127 and takes two varint bytes on the wire, e.g.
            // 130 = 16<<3|2. readTag returns the decoded int, so the case labels stay plain
            // numbers.
            case 130:
                data.putSerializationFieldTag(16);
                data.setCarrierRegion(input.readString());
                break;
            case 138:
                data.putSerializationFieldTag(17);
                data.setUserRegion(input.readString());
                break;
            case 146:
                data.putSerializationFieldTag(18);
                data.setProfile(input.readString());
                break;
            case 154:
                data.putSerializationFieldTag(19);
                data.setBloodType(input.readString());
                break;
            case 162:
                data.putSerializationFieldTag(20);
                data.setOccupation(input.readString());
                break;
            case 170:
                data.putSerializationFieldTag(21);
                data.setHobby(input.readString());
                break;
            case 178:
                data.putSerializationFieldTag(22);
                data.setJobTitle(input.readString());
                break;
            case 186:
                data.putSerializationFieldTag(23);
                data.setHomePhone(input.readString());
                break;
            case 194:
                data.putSerializationFieldTag(24);
                data.setWorkPhone(input.readString());
                break;
            case 202:
                data.putSerializationFieldTag(25);
                data.setOtherPhone(input.readString());
                break;
            case 210:
                data.putSerializationFieldTag(26);
                data.setPersonalEmail(input.readString());
                break;
            case 218:
                data.putSerializationFieldTag(27);
                data.setWorkEmail(input.readString());
                break;
            case 226:
                data.putSerializationFieldTag(28);
                data.setOtherEmail(input.readString());
                break;
            case 234:
                data.putSerializationFieldTag(29);
                data.setPrimaryEmail(input.readString());
                break;
            case 242:
                data.putSerializationFieldTag(30);
                data.setCompany(input.readString());
                break;
            case 250:
                data.putSerializationFieldTag(31);
                data.setCompanyWebsite(input.readString());
                break;
            // 256 = 32<<3|0 is field 32 as an int32. The int cases (fields 1, 3, 4, 13, 15, 32, 34
            // and 36) all use wire type 0, so each of their tags is a multiple of 8.
            case 256:
                data.putSerializationFieldTag(32);
                data.setSaveXenoMsg(input.readInt32());
                break;
            case 266:
                data.putSerializationFieldTag(33);
                data.setSmsOnlineStatus(input.readString());
                break;
            case 272:
                data.putSerializationFieldTag(34);
                data.setEmailBindingStatus(input.readInt32());
                break;
            case 282:
                data.putSerializationFieldTag(35);
                data.setEmailBindingAlias(input.readString());
                break;
            case 288:
                data.putSerializationFieldTag(36);
                data.setSetPwdQuestion(input.readInt32());
                break;
            case 298:
                data.putSerializationFieldTag(37);
                data.setGlobalPermission(input.readString());
                break;
            case 306:
                data.putSerializationFieldTag(38);
                data.setAlv2Version(input.readString());
                break;
            case 314:
                data.putSerializationFieldTag(39);
                data.setAlv2Warn(input.readString());
                break;
            // Any other tag goes to the unknown-field set so writeTo can send it back out, and
            // that includes a known field number arriving with a different wire type, since the
            // switch matches the whole tag.
            default:
                data.getUnknownFields().parseUnknownField(tag, input);
                break;
            }
        }

    }

    /**
     * Emits only the fields that are set. Strings are written when non-null, and an empty string
     * still counts as set. Ints are written when non-zero or when hasValue reports their field
     * number, which lets an explicit zero be sent. Each condition here must mirror the one in
     * getSerializedSize, or the cached size will disagree with the bytes actually written.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException
    {
        // isInitialized in this class returns true, so this guard lets every write through.
        if (!isInitialized())
        {
            throw new RuntimeException("required field is null,so stop write.");
        }
        // The returned size is discarded; the call only fills memoizedSerializedSize before any
        // bytes are written.
        getSerializedSize();
        // Example: with version 0 and hasValue(1) false, nothing is written for field 1. With
        // version 0 and hasValue(1) true, tag 8 is written followed by a single zero byte.
        if (data.getVersion() != 0 || data.hasValue(1))
        {
            output.writeInt32(1, data.getVersion());
        }
        // String fields have no hasValue check, so a null value alone means the field is absent.
        if (data.getRegisterEmail() != null)
        {
            output.writeString(2, data.getRegisterEmail());
        }
        if (data.getUserId() != 0 || data.hasValue(3))
        {
            output.writeInt32(3, data.getUserId());
        }
        if (data.getSid() != 0 || data.hasValue(4))
        {
            output.writeInt32(4, data.getSid());
        }
        if (data.getMobileNo() != null)
        {
            output.writeString(5, data.getMobileNo());
        }
        if (data.getUri() != null)
        {
            output.writeString(6, data.getUri());
        }
        if (data.getName() != null)
        {
            output.writeString(7, data.getName());
        }
        if (data.getNickname() != null)
        {
            output.writeString(8, data.getNickname());
        }
        if (data.getGender() != null)
        {
            output.writeString(9, data.getGender());
        }
        if (data.getImpresa() != null)
        {
            output.writeString(10, data.getImpresa());
        }
        if (data.getPortraitCrc() != null)
        {
            output.writeString(11, data.getPortraitCrc());
        }
        if (data.getBirthDate() != null)
        {
            output.writeString(12, data.getBirthDate());
        }
        // birthdayValid, carrierStatus, saveXenoMsg, emailBindingStatus and setPwdQuestion follow
        // the same int rule as version, so each zero is written only when hasValue flags its field
        // number.
        if (data.getBirthdayValid() != 0 || data.hasValue(13))
        {
            output.writeInt32(13, data.getBirthdayValid());
        }
        if (data.getCarrier() != null)
        {
            output.writeString(14, data.getCarrier());
        }
        if (data.getCarrierStatus() != 0 || data.hasValue(15))
        {
            output.writeInt32(15, data.getCarrierStatus());
        }
        if (data.getCarrierRegion() != null)
        {
            output.writeString(16, data.getCarrierRegion());
        }
        if (data.getUserRegion() != null)
        {
            output.writeString(17, data.getUserRegion());
        }
        if (data.getProfile() != null)
        {
            output.writeString(18, data.getProfile());
        }
        if (data.getBloodType() != null)
        {
            output.writeString(19, data.getBloodType());
        }
        if (data.getOccupation() != null)
        {
            output.writeString(20, data.getOccupation());
        }
        if (data.getHobby() != null)
        {
            output.writeString(21, data.getHobby());
        }
        if (data.getJobTitle() != null)
        {
            output.writeString(22, data.getJobTitle());
        }
        if (data.getHomePhone() != null)
        {
            output.writeString(23, data.getHomePhone());
        }
        if (data.getWorkPhone() != null)
        {
            output.writeString(24, data.getWorkPhone());
        }
        if (data.getOtherPhone() != null)
        {
            output.writeString(25, data.getOtherPhone());
        }
        if (data.getPersonalEmail() != null)
        {
            output.writeString(26, data.getPersonalEmail());
        }
        if (data.getWorkEmail() != null)
        {
            output.writeString(27, data.getWorkEmail());
        }
        if (data.getOtherEmail() != null)
        {
            output.writeString(28, data.getOtherEmail());
        }
        if (data.getPrimaryEmail() != null)
        {
            output.writeString(29, data.getPrimaryEmail());
        }
        if (data.getCompany() != null)
        {
            output.writeString(30, data.getCompany());
        }
        if (data.getCompanyWebsite() != null)
        {
            output.writeString(31, data.getCompanyWebsite());
        }
        if (data.getSaveXenoMsg() != 0 || data.hasValue(32))
        {
            output.writeInt32(32, data.getSaveXenoMsg());
        }
        if (data.getSmsOnlineStatus() != null)
        {
            output.writeString(33, data.getSmsOnlineStatus());
        }
        if (data.getEmailBindingStatus() != 0 || data.hasValue(34))
        {
            output.writeInt32(34, data.getEmailBindingStatus());
        }
        if (data.getEmailBindingAlias() != null)
        {
            output.writeString(35, data.getEmailBindingAlias());
        }
        if (data.getSetPwdQuestion() != 0 || data.hasValue(36))
        {
            output.writeInt32(36, data.getSetPwdQuestion());
        }
        if (data.getGlobalPermission() != null)
        {
            output.writeString(37, data.getGlobalPermission());
        }
        if (data.getAlv2Version() != null)
        {
            output.writeString(38, data.getAlv2Version());
        }
        if (data.getAlv2Warn() != null)
        {
            output.writeString(39, data.getAlv2Warn());
        }
        // Unknown fields kept by parseFrom are written last, after all numbered fields.
        data.getUnknownFields().writeUnknownField(output);
    }

    /**
     * Cached result of getSerializedSize, where -1 means not yet computed. Nothing resets it, so
     * if data changes after the first size call, later calls still return the old size.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Adds up the encoded size of each field under the same presence rules as writeTo, plus the
     * unknown fields, and caches the total. Example: if only userId = 5 is set and every other
     * field is null or zero and not flagged by hasValue, the numbered fields contribute
     * computeInt32Size(3, 5) = 2 bytes (tag 24 and the value 5), and the unknown fields add
     * whatever they take.
     */
    @Override
    public int getSerializedSize()
    {
        int size = memoizedSerializedSize;
        // Every call after the first returns the cached value without looking at data.
        if (size != -1) return size;

        size = 0;
        if (data.getVersion() != 0 || data.hasValue(1))
        {
            // computeInt32Size counts the tag bytes plus the varint of the value. Under standard
            // protobuf encoding, a negative int32 takes a ten-byte varint.
            size += CodedOutputStream.computeInt32Size(1, data.getVersion());
        }
        if (data.getRegisterEmail() != null)
        {
            // computeStringSize counts the tag, a length prefix and the UTF-8 bytes; for example,
            // "ab" under field 2 is 1 + 1 + 2 = 4 bytes.
            size += CodedOutputStream.computeStringSize(2, data.getRegisterEmail());
        }
        if (data.getUserId() != 0 || data.hasValue(3))
        {
            size += CodedOutputStream.computeInt32Size(3, data.getUserId());
        }
        if (data.getSid() != 0 || data.hasValue(4))
        {
            size += CodedOutputStream.computeInt32Size(4, data.getSid());
        }
        if (data.getMobileNo() != null)
        {
            size += CodedOutputStream.computeStringSize(5, data.getMobileNo());
        }
        if (data.getUri() != null)
        {
            size += CodedOutputStream.computeStringSize(6, data.getUri());
        }
        if (data.getName() != null)
        {
            size += CodedOutputStream.computeStringSize(7, data.getName());
        }
        if (data.getNickname() != null)
        {
            size += CodedOutputStream.computeStringSize(8, data.getNickname());
        }
        if (data.getGender() != null)
        {
            size += CodedOutputStream.computeStringSize(9, data.getGender());
        }
        if (data.getImpresa() != null)
        {
            size += CodedOutputStream.computeStringSize(10, data.getImpresa());
        }
        if (data.getPortraitCrc() != null)
        {
            size += CodedOutputStream.computeStringSize(11, data.getPortraitCrc());
        }
        if (data.getBirthDate() != null)
        {
            size += CodedOutputStream.computeStringSize(12, data.getBirthDate());
        }
        if (data.getBirthdayValid() != 0 || data.hasValue(13))
        {
            size += CodedOutputStream.computeInt32Size(13, data.getBirthdayValid());
        }
        if (data.getCarrier() != null)
        {
            size += CodedOutputStream.computeStringSize(14, data.getCarrier());
        }
        if (data.getCarrierStatus() != 0 || data.hasValue(15))
        {
            size += CodedOutputStream.computeInt32Size(15, data.getCarrierStatus());
        }
        if (data.getCarrierRegion() != null)
        {
            size += CodedOutputStream.computeStringSize(16, data.getCarrierRegion());
        }
        if (data.getUserRegion() != null)
        {
            size += CodedOutputStream.computeStringSize(17, data.getUserRegion());
        }
        if (data.getProfile() != null)
        {
            size += CodedOutputStream.computeStringSize(18, data.getProfile());
        }
        if (data.getBloodType() != null)
        {
            size += CodedOutputStream.computeStringSize(19, data.getBloodType());
        }
        if (data.getOccupation() != null)
        {
            size += CodedOutputStream.computeStringSize(20, data.getOccupation());
        }
        if (data.getHobby() != null)
        {
            size += CodedOutputStream.computeStringSize(21, data.getHobby());
        }
        if (data.getJobTitle() != null)
        {
            size += CodedOutputStream.computeStringSize(22, data.getJobTitle());
        }
        if (data.getHomePhone() != null)
        {
            size += CodedOutputStream.computeStringSize(23, data.getHomePhone());
        }
        if (data.getWorkPhone() != null)
        {
            size += CodedOutputStream.computeStringSize(24, data.getWorkPhone());
        }
        if (data.getOtherPhone() != null)
        {
            size += CodedOutputStream.computeStringSize(25, data.getOtherPhone());
        }
        if (data.getPersonalEmail() != null)
        {
            size += CodedOutputStream.computeStringSize(26, data.getPersonalEmail());
        }
        if (data.getWorkEmail() != null)
        {
            size += CodedOutputStream.computeStringSize(27, data.getWorkEmail());
        }
        if (data.getOtherEmail() != null)
        {
            size += CodedOutputStream.computeStringSize(28, data.getOtherEmail());
        }
        if (data.getPrimaryEmail() != null)
        {
            size += CodedOutputStream.computeStringSize(29, data.getPrimaryEmail());
        }
        if (data.getCompany() != null)
        {
            size += CodedOutputStream.computeStringSize(30, data.getCompany());
        }
        if (data.getCompanyWebsite() != null)
        {
            size += CodedOutputStream.computeStringSize(31, data.getCompanyWebsite());
        }
        if (data.getSaveXenoMsg() != 0 || data.hasValue(32))
        {
            size += CodedOutputStream.computeInt32Size(32, data.getSaveXenoMsg());
        }
        if (data.getSmsOnlineStatus() != null)
        {
            size += CodedOutputStream.computeStringSize(33, data.getSmsOnlineStatus());
        }
        if (data.getEmailBindingStatus() != 0 || data.hasValue(34))
        {
            size += CodedOutputStream.computeInt32Size(34, data.getEmailBindingStatus());
        }
        if (data.getEmailBindingAlias() != null)
        {
            size += CodedOutputStream.computeStringSize(35, data.getEmailBindingAlias());
        }
        if (data.getSetPwdQuestion() != 0 || data.hasValue(36))
        {
            size += CodedOutputStream.computeInt32Size(36, data.getSetPwdQuestion());
        }
        if (data.getGlobalPermission() != null)
        {
            size += CodedOutputStream.computeStringSize(37, data.getGlobalPermission());
        }
        if (data.getAlv2Version() != null)
        {
            size += CodedOutputStream.computeStringSize(38, data.getAlv2Version());
        }
        if (data.getAlv2Warn() != null)
        {
            size += CodedOutputStream.computeStringSize(39, data.getAlv2Warn());
        }
        // Unknown fields count toward the total because writeTo writes them too.
        size += data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Returns true for any content, so no field of Personal is treated as required and the check
     * in writeTo always passes.
     */
    public boolean isInitialized()
    {
        return true;
    }
}
