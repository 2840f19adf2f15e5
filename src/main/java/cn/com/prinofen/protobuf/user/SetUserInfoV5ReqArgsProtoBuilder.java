/*
 * Converts a user-profile update entity with 35 optional string fields to and from the protobuf
 * wire format. writeTo first calls getSerializedSize, which fills memoizedSerializedSize. It then
 * writes each non-null field in ascending field-number order, followed by the entity's unknown
 * fields. getSerializedSize adds up the same fields under the same null checks, so the cached
 * total matches what writeTo emits. parseFrom reads tags until it gets 0. For each known field it
 * records the field number with putSerializationFieldTag and stores the string. Any tag it does
 * not recognise goes to the unknown-field set, so writeTo can send it back out.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

/**
 * 修改用户基本信息 <br>
 * 
 * ProtoBuilder
 * 
 */
public class SetUserInfoV5ReqArgsProtoBuilder extends
        ProtoBuilder<SetUserInfoV5ReqArgs> {

    /**
     * The entity goes to the ProtoBuilder constructor; writeTo, getSerializedSize and parseFrom
     * all work on the inherited data object.
     */
    public SetUserInfoV5ReqArgsProtoBuilder(SetUserInfoV5ReqArgs entity) {
        super(entity);
    }

    /**
     * A value of -1 means no size has been computed yet. The first getSerializedSize call stores
     * the total here, and nothing in this class resets it. Later calls therefore report the size
     * the fields had at that first call, even if the entity changes afterwards.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public void writeTo(CodedOutputStream stream) throws IOException {
        // isInitialized below always returns true, so as written this guard never throws.
        if (!this.isInitialized()) {
            throw new RuntimeException(
                    "required field is null,so stop write."); //$NON-NLS-1$
        }
        // The return value is discarded; the call only makes sure the memoized size is filled
        // before any bytes go to the stream.
        getSerializedSize();
        // 1: Name , string , optional
        if (data.getName() != null) {
            // A field is skipped only when it is null; an empty string is still written.
            // writeString puts out tag 10 (field 1 shifted left 3, plus wire type 2), then a
            // length varint, then the UTF-8 bytes.
            stream.writeString(1, data.getName());
        }
        // 2: nickname, string , optional
        if (data.getNickname() != null) {
            stream.writeString(2, data.getNickname());
        }
        // 3: gender, string , optional
        if (data.getGender() != null) {
            stream.writeString(3, data.getGender());
        }
        // 4: impresa,string , optional
        if (data.getImpresa() != null) {
            stream.writeString(4, data.getImpresa());
        }
        // 5: birthDate,string , optional
        if (data.getBirthDate() != null) {
            stream.writeString(5, data.getBirthDate());
        }
        // 6: birthdayValid ,string , optional
        if (data.getBirthdayValid() != null) {
            // The field numbers here and in getSerializedSize and parseFrom must stay the same; if
            // one place changes alone, the written bytes no longer match the computed size or the
            // parsed fields.
            stream.writeString(6, data.getBirthdayValid());
        }
        // 7: userRegion,string , optional
        if (data.getUserRegion() != null) {
            stream.writeString(7, data.getUserRegion());
        }
        // 8: profile,string , optional
        if (data.getProfile() != null) {
            stream.writeString(8, data.getProfile());
        }
        // 9: lunarAnimal,string , optional
        if (data.getLunarAnimal() != null) {
            stream.writeString(9, data.getLunarAnimal());
        }
        // 10: horoscope,string , optional
        if (data.getHoroscope() != null) {
            stream.writeString(10, data.getHoroscope());
        }
        // 11: bloodType,string , optional
        if (data.getBloodType() != null) {
            stream.writeString(11, data.getBloodType());
        }
        // 12: occupation,string , optional
        if (data.getOccupation() != null) {
            stream.writeString(12, data.getOccupation());
        }
        // 13: hobby,string , optional
        if (data.getHobby() != null) {
            stream.writeString(13, data.getHobby());
        }
        // 14: jobTitle,string , optional
        if (data.getJobTitle() != null) {
            stream.writeString(14, data.getJobTitle());
        }
        // 15: homePhone,string , optional
        if (data.getHomePhone() != null) {
            stream.writeString(15, data.getHomePhone());
        }
        // 16: workPhone,string , optional
        if (data.getWorkPhone() != null) {
            // From field 16 onward the tag value is at least 130 (16*8+2), which is above 127, so
            // the tag varint takes two bytes instead of one.
            stream.writeString(16, data.getWorkPhone());
        }
        // 17: otherPhone,string , optional
        if (data.getOtherPhone() != null) {
            stream.writeString(17, data.getOtherPhone());
        }
        // 18: personalEmail,string , optional
        if (data.getPersonalEmail() != null) {
            stream.writeString(18, data.getPersonalEmail());
        }
        // 19: workEmail,string , optional
        if (data.getWorkEmail() != null) {
            stream.writeString(19, data.getWorkEmail());
        }
        // 20: otherEmail,string , optional
        if (data.getOtherEmail() != null) {
            stream.writeString(20, data.getOtherEmail());
        }
        // 21: primaryEmail,string , optional
        if (data.getPrimaryEmail() != null) {
            stream.writeString(21, data.getPrimaryEmail());
        }
        // 22: company,string , optional
        if (data.getCompany() != null) {
            stream.writeString(22, data.getCompany());
        }
        // 23: companyWebsite,string , optional
        if (data.getCompanyWebsite() != null) {
            stream.writeString(23, data.getCompanyWebsite());
        }
        // 24: globalPermission,string , optional
        if (data.getGlobalPermission() != null) {
            stream.writeString(24, data.getGlobalPermission());
        }
        // 25: smsOnlineStatus,string , optional
        if (data.getSmsOnlineStatus() != null) {
            stream.writeString(25, data.getSmsOnlineStatus());
        }
        // 26: saveXenoMsg,string , optional
        if (data.getSaveXenoMsg() != null) {
            stream.writeString(26, data.getSaveXenoMsg());
        }
        // 27: birthdayLunar,string , optional
        if (data.getBirthdayLunar() != null) {
            stream.writeString(27, data.getBirthdayLunar());
        }
        // 28: age,string , optional
        if (data.getAge() != null) {
            stream.writeString(28, data.getAge());
        }
        // 29: weatherCity,string , optional
        if (data.getWeatherCity() != null) {
            stream.writeString(29, data.getWeatherCity());
        }
        // 30: weatherRegion,string , optional
        if (data.getWeatherRegion() != null) {
            stream.writeString(30, data.getWeatherRegion());
        }
        // 31: directsmsRec,string , optional
        if (data.getDirectsmsRec() != null) {
            stream.writeString(31, data.getDirectsmsRec());
        }
        // 32: alv2Setwarn,string , optional
        if (data.getAlv2Setwarn() != null) {
            stream.writeString(32, data.getAlv2Setwarn());
        }
        // 33: addbuddyAppSms,string , optional
        if (data.getAddbuddyAppSms() != null) {
            stream.writeString(33, data.getAddbuddyAppSms());
        }
        // 34: privatePresence,string , optional
        if (data.getPrivatePresence() != null) {
            stream.writeString(34, data.getPrivatePresence());
        }
        // 35: multiClient,string , optional
        if (data.getMultiClient() != null) {
            // Field 35 has tag 282 (35*8+2), which is the largest tag this builder writes.
            stream.writeString(35, data.getMultiClient());
        }
        // Unknown fields kept from parseFrom are written after field 35. This lets a message that
        // was read and written again keep fields this class does not map.
        data.getUnknownFields().writeUnknownField(stream);
    }

    /**
     * No field is required, so there is nothing to check and the answer is fixed at true.
     */
    public boolean isInitialized() {
        return true;
    }

    @Override
    public int getSerializedSize() {
        // If the size is cached, it is returned without looking at the fields again.
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;
        size = 0;

        // 1: Name , string , optional
        if (data.getName() != null) {
            // computeStringSize adds the tag size, the length-varint size and the UTF-8 byte
            // count. For example, Name "Tom" gives 1 + 1 + 3 = 5 bytes.
            size += CodedOutputStream.computeStringSize(1, data.getName());
        }
        // 2: nickname, string , optional
        if (data.getNickname() != null) {
            size += CodedOutputStream.computeStringSize(2, data.getNickname());
        }
        // 3: gender, string , optional
        if (data.getGender() != null) {
            size += CodedOutputStream.computeStringSize(3, data.getGender());
        }
        // 4: impresa,string , optional
        if (data.getImpresa() != null) {
            size += CodedOutputStream.computeStringSize(4, data.getImpresa());
        }
        // 5: birthDate,string , optional
        if (data.getBirthDate() != null) {
            size += CodedOutputStream.computeStringSize(5, data.getBirthDate());
        }
        // 6: birthdayValid ,string , optional
        if (data.getBirthdayValid() != null) {
            // The null checks here must mirror those in writeTo. If a field is counted here but
            // not written there, or the other way round, the size and the output disagree.
            size += CodedOutputStream.computeStringSize(6, data.getBirthdayValid());
        }
        // 7: userRegion,string , optional
        if (data.getUserRegion() != null) {
            size += CodedOutputStream.computeStringSize(7, data.getUserRegion());
        }
        // 8: profile,string , optional
        if (data.getProfile() != null) {
            size += CodedOutputStream.computeStringSize(8, data.getProfile());
        }
        // 9: lunarAnimal,string , optional
        if (data.getLunarAnimal() != null) {
            size += CodedOutputStream.computeStringSize(9, data.getLunarAnimal());
        }
        // 10: horoscope,string , optional
        if (data.getHoroscope() != null) {
            size += CodedOutputStream.computeStringSize(10, data.getHoroscope());
        }
        // 11: bloodType,string , optional
        if (data.getBloodType() != null) {
            size += CodedOutputStream.computeStringSize(11, data.getBloodType());
        }
        // 12: occupation,string , optional
        if (data.getOccupation() != null) {
            size += CodedOutputStream.computeStringSize(12, data.getOccupation());
        }
        // 13: hobby,string , optional
        if (data.getHobby() != null) {
            size += CodedOutputStream.computeStringSize(13, data.getHobby());
        }
        // 14: jobTitle,string , optional
        if (data.getJobTitle() != null) {
            size += CodedOutputStream.computeStringSize(14, data.getJobTitle());
        }
        // 15: homePhone,string , optional
        if (data.getHomePhone() != null) {
            size += CodedOutputStream.computeStringSize(15, data.getHomePhone());
        }
        // 16: workPhone,string , optional
        if (data.getWorkPhone() != null) {
            // Field 16 is the first with a two-byte tag. A workPhone of "12345" adds 2 + 1 + 5 = 8
            // bytes.
            size += CodedOutputStream.computeStringSize(16, data.getWorkPhone());
        }
        // 17: otherPhone,string , optional
        if (data.getOtherPhone() != null) {
            size += CodedOutputStream.computeStringSize(17, data.getOtherPhone());
        }
        // 18: personalEmail,string , optional
        if (data.getPersonalEmail() != null) {
            size += CodedOutputStream.computeStringSize(18, data.getPersonalEmail());
        }
        // 19: workEmail,string , optional
        if (data.getWorkEmail() != null) {
            size += CodedOutputStream.computeStringSize(19, data.getWorkEmail());
        }
        // 20: otherEmail,string , optional
        if (data.getOtherEmail() != null) {
            size += CodedOutputStream.computeStringSize(20, data.getOtherEmail());
        }
        // 21: primaryEmail,string , optional
        if (data.getPrimaryEmail() != null) {
            size += CodedOutputStream.computeStringSize(21, data.getPrimaryEmail());
        }
        // 22: company,string , optional
        if (data.getCompany() != null) {
            size += CodedOutputStream.computeStringSize(22, data.getCompany());
        }
        // 23: companyWebsite,string , optional
        if (data.getCompanyWebsite() != null) {
            size += CodedOutputStream.computeStringSize(23, data.getCompanyWebsite());
        }
        // 24: globalPermission,string , optional
        if (data.getGlobalPermission() != null) {
            size += CodedOutputStream.computeStringSize(24, data.getGlobalPermission());
        }
        // 25: smsOnlineStatus,string , optional
        if (data.getSmsOnlineStatus() != null) {
            size += CodedOutputStream.computeStringSize(25, data.getSmsOnlineStatus());
        }
        // 26: saveXenoMsg,string , optional
        if (data.getSaveXenoMsg() != null) {
            size += CodedOutputStream.computeStringSize(26, data.getSaveXenoMsg());
        }
        // 27: birthdayLunar,string , optional
        if (data.getBirthdayLunar() != null) {
            size += CodedOutputStream.computeStringSize(27, data.getBirthdayLunar());
        }
        // 28: age,string , optional
        if (data.getAge() != null) {
            size += CodedOutputStream.computeStringSize(28, data.getAge());
        }
        // 29: weatherCity,string , optional
        if (data.getWeatherCity() != null) {
            // A string longer than 127 UTF-8 bytes also needs a two-byte length varint. A 200-byte
            // weatherCity adds 2 + 2 + 200 = 204.
            size += CodedOutputStream.computeStringSize(29, data.getWeatherCity());
        }
        // 30: weatherRegion,string , optional
        if (data.getWeatherRegion() != null) {
            size += CodedOutputStream.computeStringSize(30, data.getWeatherRegion());
        }
        // 31: directsmsRec,string , optional
        if (data.getDirectsmsRec() != null) {
            size += CodedOutputStream.computeStringSize(31, data.getDirectsmsRec());
        }
        // 32: alv2Setwarn,string , optional
        if (data.getAlv2Setwarn() != null) {
            size += CodedOutputStream.computeStringSize(32, data.getAlv2Setwarn());
        }
        // 33: addbuddyAppSms,string , optional
        if (data.getAddbuddyAppSms() != null) {
            size += CodedOutputStream.computeStringSize(33, data.getAddbuddyAppSms());
        }
        // 34: privatePresence,string , optional
        if (data.getPrivatePresence() != null) {
            size += CodedOutputStream.computeStringSize(34, data.getPrivatePresence());
        }
        // 35: multiClient,string , optional
        if (data.getMultiClient() != null) {
            // Field 35 adds 2 bytes of tag plus the length varint and the string bytes, just like
            // fields 16 to 34.
            size += CodedOutputStream.computeStringSize(35, data.getMultiClient());
        }

        // The unknown fields' size is added so the total covers everything writeTo writes after
        // field 35.
        size += data.getUnknownFields().getSerializedSize();
        // The total is cached for later calls, including the one writeTo makes.
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void parseFrom(CodedInputStream stream) throws IOException {
        while (true) {
            // Each tag combines the field number and the wire type as field*8 + type. Every known
            // field here is a string with wire type 2.
            int tag = stream.readTag();
            switch (tag) {
            // A tag of 0 is taken as the end of the input, and it is the only way this loop
            // returns normally.
            case 0: {
                return;
            }
            // Name
            case 10: {
                // The field number is recorded on the entity before its value is set. If the same
                // tag appears twice, both calls run again and the setter receives the later
                // string.
                data.putSerializationFieldTag(1);
                data.setName(stream.readString());
                break;
            }
            // nickname
            case 18: {
                data.putSerializationFieldTag(2);
                data.setNickname(stream.readString());
                break;
            }
                // gender
            case 26: {
                data.putSerializationFieldTag(3);
                data.setGender(stream.readString());
                break;
            }
            // impresa
            case 34: {
                data.putSerializationFieldTag(4);
                data.setImpresa(stream.readString());
                break;
            }
            // birthDate
            case 42: {
                data.putSerializationFieldTag(5);
                data.setBirthDate(stream.readString());
                break;
            }
            // birthdayValid
            case 50: {
                data.putSerializationFieldTag(6);
                data.setBirthdayValid(stream.readString());
                break;
            }
            // userRegion
            case 58: {
                data.putSerializationFieldTag(7);
                data.setUserRegion(stream.readString());
                break;
            }
            // profile
            case 66: {
                data.putSerializationFieldTag(8);
                data.setProfile(stream.readString());
                break;
            }
            // lunarAnimal
            case 74: {
                data.putSerializationFieldTag(9);
                data.setLunarAnimal(stream.readString());
                break;
            }
            // horoscope
            case 82: {
                data.putSerializationFieldTag(10);
                data.setHoroscope(stream.readString());
                break;
            }
            // bloodType
            case 90: {
                data.putSerializationFieldTag(11);
                data.setBloodType(stream.readString());
                break;
            }
            // occupation
            case 98: {
                data.putSerializationFieldTag(12);
                data.setOccupation(stream.readString());
                break;
            }
            // hobby
            case 106: {
                data.putSerializationFieldTag(13);
                data.setHobby(stream.readString());
                break;
            }
            // jobTitle
            case 114: {
                data.putSerializationFieldTag(14);
                data.setJobTitle(stream.readString());
                break;
            }
            // homePhone
            case 122: {
                data.putSerializationFieldTag(15);
                data.setHomePhone(stream.readString());
                break;
            }
            // workPhone
            case 130: {
                data.putSerializationFieldTag(16);
                data.setWorkPhone(stream.readString());
                break;
            }
            // otherPhone
            case 138: {
                data.putSerializationFieldTag(17);
                data.setOtherPhone(stream.readString());
                break;
            }
            // personalEmail
            case 146: {
                data.putSerializationFieldTag(18);
                data.setPersonalEmail(stream.readString());
                break;
            }
            // workEmail
            case 154: {
                data.putSerializationFieldTag(19);
                data.setWorkEmail(stream.readString());
                break;
            }
            // otherEmail
            case 162: {
                data.putSerializationFieldTag(20);
                data.setOtherEmail(stream.readString());
                break;
            }
            // primaryEmail
            case 170: {
                data.putSerializationFieldTag(21);
                data.setPrimaryEmail(stream.readString());
                break;
            }
            // company
            case 178: {
                data.putSerializationFieldTag(22);
                data.setCompany(stream.readString());
                break;
            }
            // companyWebsite
            case 186: {
                data.putSerializationFieldTag(23);
                data.setCompanyWebsite(stream.readString());
                break;
            }
            // globalPermission
            case 194: {
                data.putSerializationFieldTag(24);
                data.setGlobalPermission(stream.readString());
                break;
            }
            // smsOnlineStatus
            case 202: {
                data.putSerializationFieldTag(25);
                data.setSmsOnlineStatus(stream.readString());
                break;
            }
            // saveXenoMsg
            case 210: {
                data.putSerializationFieldTag(26);
                data.setSaveXenoMsg(stream.readString());
                break;
            }
            // birthdayLunar
            case 218: {
                data.putSerializationFieldTag(27);
                data.setBirthdayLunar(stream.readString());
                break;
            }
            // age
            case 226: {
                data.putSerializationFieldTag(28);
                data.setAge(stream.readString());
                break;
            }
            // weatherCity
            case 234: {
                data.putSerializationFieldTag(29);
                data.setWeatherCity(stream.readString());
                break;
            }
            // weatherRegion
            case 242: {
                data.putSerializationFieldTag(30);
                data.setWeatherRegion(stream.readString());
                break;
            }
            // directsmsRec
            case 250: {
                data.putSerializationFieldTag(31);
                data.setDirectsmsRec(stream.readString());
                break;
            }
            // alv2Setwarn
            case 258: {
                data.putSerializationFieldTag(32);
                data.setAlv2Setwarn(stream.readString());
                break;
            }
            // addbuddyAppSms
            case 266: {
                data.putSerializationFieldTag(33);
                data.setAddbuddyAppSms(stream.readString());
                break;
            }
            // privatePresence
            case 274: {
                data.putSerializationFieldTag(34);
                data.setPrivatePresence(stream.readString());
                break;
            }
            // multiClient
            case 282: {
                // Tag 282 is field 35, the last mapped field; any higher or other tag goes to the
                // default branch.
                data.putSerializationFieldTag(35);
                data.setMultiClient(stream.readString());
                break;
            }
            // Any tag not listed falls here, including a known field number with another wire type
            // (for example 8, which is field 1 as a varint). It is passed with the stream to the
            // unknown-field set, and the loop reads the next tag.
            default: {
                data.getUnknownFields().parseUnknownField(tag, stream);
            }
            }
        }
    }

}
