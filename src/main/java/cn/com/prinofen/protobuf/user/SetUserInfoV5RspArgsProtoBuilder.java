/*
 * Reads and writes a SetUserInfoV5RspArgs object in protobuf wire format, covering field numbers 1
 * through 37, each of them either an int32 or a string. parseFrom reads tags from a
 * CodedInputStream and sends each value to the matching setter on the wrapped data object. Tags it
 * does not recognise go to the object's unknown-field set. writeTo emits the present fields in
 * ascending field-number order and then the unknown fields. getSerializedSize applies the same
 * presence tests to add up their encoded lengths and caches the total, so the tests in those two
 * methods must stay identical or the computed size will not match the bytes written.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

/**
 * Works on the single SetUserInfoV5RspArgs given to the constructor, reached through the inherited
 * data reference: parseFrom fills that instance, and writeTo and getSerializedSize read it.
 */
public class SetUserInfoV5RspArgsProtoBuilder extends ProtoBuilder<SetUserInfoV5RspArgs>
{
    /**
     * @param data 待序列化数据对象
     */
    public SetUserInfoV5RspArgsProtoBuilder(SetUserInfoV5RspArgs data)
    {
        // Passes the object to ProtoBuilder, which makes it available as data to every method
        // below.
        super(data);
    }

    /**
     * 检查此ProtoBuilder的对象是否为完整数据
     * @return true 如果此ProtoBuilder的对象是完整数据
     */
    public boolean isInitialized()
    {
        // No field here is required, so this returns true unconditionally and the guard at the
        // start of writeTo does not throw for this class as written.
        return true;
    }

    /**
     * 从CodedInputStream中反序列化此对象
     * @param input CodedInputStream
     * @throws IOException 发生异常时抛出
     */
    public void parseFrom(CodedInputStream input) throws IOException
    {
        // Loops until readTag returns 0; each pass either consumes one known field (tag plus
        // value) or hands the tag to the unknown-field handler, which has to consume that field's
        // value so the next readTag lands on a tag.
        while (true)
        {
            // A tag is the field number shifted left three bits, ORed with the wire type: 0 for
            // varint int32 values, 2 for length-prefixed strings.
            int tag = input.readTag();

            // The switch compares the whole tag, not only the field number, so each case label
            // fixes both the number and the wire type.
            switch (tag)
            {
                case 0:
                    // 碰到0表示已经读完一个对象
                    return;

                // Tag 8 is field 1 with wire type 0 (1 << 3 | 0 = 8), so status_code arrives as a
                // varint; field 1 sent with any other wire type produces a different tag and falls
                // to default.
                case 8:
                {
                    // The number recorded here is the same one that writeTo and getSerializedSize
                    // pass to hasValue(1) when deciding whether a zero status code is emitted.
                    data.putSerializationFieldTag(1);

                    // If field 1 occurs more than once in the stream, the setter is called once
                    // per occurrence, in stream order.
                    data.setStatusCode(input.readInt32());
                    // break leaves only the switch; the while loop then reads the next tag, and
                    // only a 0 tag ends parsing.
                    break;
                }

                // Tag 18 is field 2 with wire type 2 (2 << 3 | 2 = 18), a length-delimited string;
                // every string case below follows this pattern.
                case 18:
                {
                    data.putSerializationFieldTag(2);

                    data.setContactsVersion(input.readString());
                    break;
                }

                case 26:
                {
                    data.putSerializationFieldTag(3);

                    data.setName(input.readString());
                    break;
                }

                case 34:
                {
                    data.putSerializationFieldTag(4);

                    data.setNickname(input.readString());
                    break;
                }

                case 40:
                {
                    data.putSerializationFieldTag(5);

                    data.setGender(input.readInt32());
                    break;
                }

                case 50:
                {
                    data.putSerializationFieldTag(6);

                    data.setImpresa(input.readString());
                    break;
                }

                case 58:
                {
                    data.putSerializationFieldTag(7);

                    data.setBirthDate(input.readString());
                    break;
                }

                case 64:
                {
                    data.putSerializationFieldTag(8);

                    data.setBirthdayValid(input.readInt32());
                    break;
                }

                case 74:
                {
                    data.putSerializationFieldTag(9);

                    data.setUserRegion(input.readString());
                    break;
                }

                case 82:
                {
                    data.putSerializationFieldTag(10);

                    data.setProfile(input.readString());
                    break;
                }

                case 88:
                {
                    data.putSerializationFieldTag(11);

                    data.setLunarAnimal(input.readInt32());
                    break;
                }

                case 96:
                {
                    data.putSerializationFieldTag(12);

                    data.setHoroscope(input.readInt32());
                    break;
                }

                case 106:
                {
                    data.putSerializationFieldTag(13);

                    data.setBloodType(input.readString());
                    break;
                }

                case 114:
                {
                    data.putSerializationFieldTag(14);

                    data.setOccupation(input.readString());
                    break;
                }

                case 122:
                {
                    data.putSerializationFieldTag(15);

                    data.setHobby(input.readString());
                    break;
                }

                // Tag 130 is field 16 with wire type 2 (16 << 3 | 2 = 130); from field 16 on,
                // every tag exceeds 127 and takes two varint bytes on the wire.
                case 130:
                {
                    data.putSerializationFieldTag(16);

                    data.setJobTitle(input.readString());
                    break;
                }

                case 138:
                {
                    data.putSerializationFieldTag(17);

                    data.setHomePhone(input.readString());
                    break;
                }

                case 146:
                {
                    data.putSerializationFieldTag(18);

                    data.setWorkPhone(input.readString());
                    break;
                }

                case 154:
                {
                    data.putSerializationFieldTag(19);

                    data.setOtherPhone(input.readString());
                    break;
                }

                case 162:
                {
                    data.putSerializationFieldTag(20);

                    data.setPersonalEmail(input.readString());
                    break;
                }

                case 170:
                {
                    data.putSerializationFieldTag(21);

                    data.setWorkEmail(input.readString());
                    break;
                }

                case 178:
                {
                    data.putSerializationFieldTag(22);

                    data.setOtherEmail(input.readString());
                    break;
                }

                case 186:
                {
                    data.putSerializationFieldTag(23);

                    data.setPrimaryEmail(input.readString());
                    break;
                }

                case 194:
                {
                    data.putSerializationFieldTag(24);

                    data.setCompany(input.readString());
                    break;
                }

                case 202:
                {
                    data.putSerializationFieldTag(25);

                    data.setCompanyWebsite(input.readString());
                    break;
                }

                case 210:
                {
                    data.putSerializationFieldTag(26);

                    data.setGlobalPermission(input.readString());
                    break;
                }

                case 218:
                {
                    data.putSerializationFieldTag(27);

                    data.setSmsOnlineStatus(input.readString());
                    break;
                }

                case 224:
                {
                    data.putSerializationFieldTag(28);

                    data.setSaveXenoMsg(input.readInt32());
                    break;
                }

                case 232:
                {
                    data.putSerializationFieldTag(29);

                    data.setBirthdayLunar(input.readInt32());
                    break;
                }

                // Tag 240 is field 30 with wire type 0 (30 << 3 = 240); an age encoded as 0 still
                // reaches putSerializationFieldTag(30) and the setter, like every int32 case.
                case 240:
                {
                    data.putSerializationFieldTag(30);

                    data.setAge(input.readInt32());
                    break;
                }

                // Tag 250 is field 31 with wire type 2 (31 << 3 | 2 = 250).
                case 250:
                {
                    data.putSerializationFieldTag(31);

                    data.setWeatherCity(input.readString());
                    break;
                }

                case 258:
                {
                    data.putSerializationFieldTag(32);

                    data.setWeatherRegion(input.readString());
                    break;
                }

                case 264:
                {
                    data.putSerializationFieldTag(33);

                    data.setDirectsmsRec(input.readInt32());
                    break;
                }

                case 272:
                {
                    data.putSerializationFieldTag(34);

                    data.setAlv2Setwarn(input.readInt32());
                    break;
                }

                case 280:
                {
                    data.putSerializationFieldTag(35);

                    data.setAddbuddyAppSms(input.readInt32());
                    break;
                }

                case 290:
                {
                    data.putSerializationFieldTag(36);

                    data.setPrivatePresence(input.readString());
                    break;
                }

                // Tag 296 is field 37 with wire type 0 (37 << 3 = 296), the highest field number
                // this parser dispatches on.
                case 296:
                {
                    data.putSerializationFieldTag(37);

                    data.setMultiClient(input.readInt32());
                    break;
                }

                default:
                    // Every tag not listed above, including a known field number that arrives with
                    // an unexpected wire type, goes with the stream to the object's unknown-field
                    // set; writeTo appends that set after the known fields and getSerializedSize
                    // adds its size.
                    data.getUnknownFields().parseUnknownField(tag, input);
            }
        }
    }

    /**
     * 将数据对象写入指定的CodedOutputStream
     * @param output 指定的CodedOutputStream
     * @throws IOException 发生异常时抛出
     */
    public void writeTo(CodedOutputStream output) throws IOException
    {
        // isInitialized returns true here, so this throw is not reached for this class; the
        // getSerializedSize call that follows discards its result and only fills
        // memoizedSerializedSize before any bytes are written.
        if (!isInitialized())
            throw new RuntimeException("required field is null,so stop write.");
        // Calculate serialized size
        getSerializedSize();

        // optional int32 status_code = 1;
        if (data.getStatusCode() != 0 || data.hasValue(1))
        {
            // An int32 field is written when its value is nonzero or when hasValue reports its
            // field number, so a zero goes out only in the second case and otherwise the field is
            // left out entirely.
            output.writeInt32(1, data.getStatusCode());
        }


        // optional string contacts_version = 2;
        if (data.getContactsVersion() != null)
        {
            // String fields are tested only for null, so an empty string is still written, as its
            // tag followed by a zero length byte.
            output.writeString(2, data.getContactsVersion());
        }


        // optional string name = 3;
        if (data.getName() != null)
        {
            output.writeString(3, data.getName());
        }


        // optional string nickname = 4;
        if (data.getNickname() != null)
        {
            output.writeString(4, data.getNickname());
        }


        // optional int32 gender = 5;
        if (data.getGender() != 0 || data.hasValue(5))
        {
            // A gender of 0 without hasValue(5) produces no bytes, and parsing such a message
            // leaves gender at whatever the object held before parsing, because setGender is never
            // called.
            output.writeInt32(5, data.getGender());
        }


        // optional string impresa = 6;
        if (data.getImpresa() != null)
        {
            output.writeString(6, data.getImpresa());
        }


        // optional string birth_date = 7;
        if (data.getBirthDate() != null)
        {
            output.writeString(7, data.getBirthDate());
        }


        // optional int32 birthday_valid = 8;
        if (data.getBirthdayValid() != 0 || data.hasValue(8))
        {
            output.writeInt32(8, data.getBirthdayValid());
        }


        // optional string user_region = 9;
        if (data.getUserRegion() != null)
        {
            output.writeString(9, data.getUserRegion());
        }


        // optional string profile = 10;
        if (data.getProfile() != null)
        {
            output.writeString(10, data.getProfile());
        }


        // optional int32 lunar_animal = 11;
        if (data.getLunarAnimal() != 0 || data.hasValue(11))
        {
            output.writeInt32(11, data.getLunarAnimal());
        }


        // optional int32 horoscope = 12;
        if (data.getHoroscope() != 0 || data.hasValue(12))
        {
            output.writeInt32(12, data.getHoroscope());
        }


        // optional string blood_type = 13;
        if (data.getBloodType() != null)
        {
            output.writeString(13, data.getBloodType());
        }


        // optional string occupation = 14;
        if (data.getOccupation() != null)
        {
            output.writeString(14, data.getOccupation());
        }


        // optional string hobby = 15;
        if (data.getHobby() != null)
        {
            output.writeString(15, data.getHobby());
        }


        // optional string job_title = 16;
        if (data.getJobTitle() != null)
        {
            // Field 16 is written with the two-byte tag 130; the matching computeStringSize call
            // in getSerializedSize counts those two bytes.
            output.writeString(16, data.getJobTitle());
        }


        // optional string home_phone = 17;
        if (data.getHomePhone() != null)
        {
            output.writeString(17, data.getHomePhone());
        }


        // optional string work_phone = 18;
        if (data.getWorkPhone() != null)
        {
            output.writeString(18, data.getWorkPhone());
        }


        // optional string other_phone = 19;
        if (data.getOtherPhone() != null)
        {
            output.writeString(19, data.getOtherPhone());
        }


        // optional string personal_email = 20;
        if (data.getPersonalEmail() != null)
        {
            output.writeString(20, data.getPersonalEmail());
        }


        // optional string work_email = 21;
        if (data.getWorkEmail() != null)
        {
            output.writeString(21, data.getWorkEmail());
        }


        // optional string other_email = 22;
        if (data.getOtherEmail() != null)
        {
            output.writeString(22, data.getOtherEmail());
        }


        // optional string primary_email = 23;
        if (data.getPrimaryEmail() != null)
        {
            output.writeString(23, data.getPrimaryEmail());
        }


        // optional string company = 24;
        if (data.getCompany() != null)
        {
            output.writeString(24, data.getCompany());
        }


        // optional string company_website = 25;
        if (data.getCompanyWebsite() != null)
        {
            output.writeString(25, data.getCompanyWebsite());
        }


        // optional string global_permission = 26;
        if (data.getGlobalPermission() != null)
        {
            output.writeString(26, data.getGlobalPermission());
        }


        // optional string sms_online_status = 27;
        if (data.getSmsOnlineStatus() != null)
        {
            output.writeString(27, data.getSmsOnlineStatus());
        }


        // optional int32 save_xeno_msg = 28;
        if (data.getSaveXenoMsg() != 0 || data.hasValue(28))
        {
            output.writeInt32(28, data.getSaveXenoMsg());
        }


        // optional int32 birthday_lunar = 29;
        if (data.getBirthdayLunar() != 0 || data.hasValue(29))
        {
            output.writeInt32(29, data.getBirthdayLunar());
        }


        // optional int32 age = 30;
        if (data.getAge() != 0 || data.hasValue(30))
        {
            output.writeInt32(30, data.getAge());
        }


        // optional string weather_city = 31;
        if (data.getWeatherCity() != null)
        {
            output.writeString(31, data.getWeatherCity());
        }


        // optional string weather_region = 32;
        if (data.getWeatherRegion() != null)
        {
            output.writeString(32, data.getWeatherRegion());
        }


        // optional int32 directsms_rec = 33;
        if (data.getDirectsmsRec() != 0 || data.hasValue(33))
        {
            output.writeInt32(33, data.getDirectsmsRec());
        }


        // optional int32 alv2_setwarn = 34;
        if (data.getAlv2Setwarn() != 0 || data.hasValue(34))
        {
            output.writeInt32(34, data.getAlv2Setwarn());
        }


        // optional int32 addbuddy_app_sms = 35;
        if (data.getAddbuddyAppSms() != 0 || data.hasValue(35))
        {
            output.writeInt32(35, data.getAddbuddyAppSms());
        }


        // optional string private_presence = 36;
        if (data.getPrivatePresence() != null)
        {
            output.writeString(36, data.getPrivatePresence());
        }


        // optional int32 multi_client = 37;
        if (data.getMultiClient() != 0 || data.hasValue(37))
        {
            // Fields go out in ascending field-number order; parseFrom does not rely on this
            // order, since it dispatches on each tag as it is read.
            output.writeInt32(37, data.getMultiClient());
        }

        // Unknown fields are emitted after field 37, whatever their position in the parsed input
        // was.
        data.getUnknownFields().writeUnknownField(output);
    }

    /**
     * -1 means the size has not been computed yet; a computed size is never negative because it is
     * a sum of non-negative lengths starting from 0.
     */
    private int memoizedSerializedSize = -1;
    /**
     * 计算并取得此数据对象的序列化大小
     * @return 数据对象的序列化大小
     */
    public int getSerializedSize()
    {
        // Once cached, the size is returned on every later call; nothing here resets the cache, so
        // it reflects the object's fields as they were at the first call.
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;
        // Starts from zero and adds each present field's full encoded length, tag included.
        size = 0;

        // optional int32 status_code = 1;
        if (data.getStatusCode() != 0 || data.hasValue(1))
        {
            // Must use the same condition as the matching writeTo branch. Example: a status code
            // of 5 adds 2 bytes, one for tag 8 and one for the varint 5; in protobuf varint
            // encoding a negative int32 is sign-extended and takes 10 bytes plus the tag.
            size += CodedOutputStream.computeInt32Size(1, data.getStatusCode());
        }


        // optional string contacts_version = 2;
        if (data.getContactsVersion() != null)
        {
            // A string adds its tag bytes, a varint length and its UTF-8 bytes: a contacts_version
            // of "abc" adds 1 + 1 + 3 = 5 bytes.
            size += CodedOutputStream.computeStringSize(2, data.getContactsVersion());
        }


        // optional string name = 3;
        if (data.getName() != null)
        {
            size += CodedOutputStream.computeStringSize(3, data.getName());
        }


        // optional string nickname = 4;
        if (data.getNickname() != null)
        {
            size += CodedOutputStream.computeStringSize(4, data.getNickname());
        }


        // optional int32 gender = 5;
        if (data.getGender() != 0 || data.hasValue(5))
        {
            size += CodedOutputStream.computeInt32Size(5, data.getGender());
        }


        // optional string impresa = 6;
        if (data.getImpresa() != null)
        {
            size += CodedOutputStream.computeStringSize(6, data.getImpresa());
        }


        // optional string birth_date = 7;
        if (data.getBirthDate() != null)
        {
            size += CodedOutputStream.computeStringSize(7, data.getBirthDate());
        }


        // optional int32 birthday_valid = 8;
        if (data.getBirthdayValid() != 0 || data.hasValue(8))
        {
            size += CodedOutputStream.computeInt32Size(8, data.getBirthdayValid());
        }


        // optional string user_region = 9;
        if (data.getUserRegion() != null)
        {
            size += CodedOutputStream.computeStringSize(9, data.getUserRegion());
        }


        // optional string profile = 10;
        if (data.getProfile() != null)
        {
            size += CodedOutputStream.computeStringSize(10, data.getProfile());
        }


        // optional int32 lunar_animal = 11;
        if (data.getLunarAnimal() != 0 || data.hasValue(11))
        {
            size += CodedOutputStream.computeInt32Size(11, data.getLunarAnimal());
        }


        // optional int32 horoscope = 12;
        if (data.getHoroscope() != 0 || data.hasValue(12))
        {
            size += CodedOutputStream.computeInt32Size(12, data.getHoroscope());
        }


        // optional string blood_type = 13;
        if (data.getBloodType() != null)
        {
            size += CodedOutputStream.computeStringSize(13, data.getBloodType());
        }


        // optional string occupation = 14;
        if (data.getOccupation() != null)
        {
            size += CodedOutputStream.computeStringSize(14, data.getOccupation());
        }


        // optional string hobby = 15;
        if (data.getHobby() != null)
        {
            size += CodedOutputStream.computeStringSize(15, data.getHobby());
        }


        // optional string job_title = 16;
        if (data.getJobTitle() != null)
        {
            // Field 16 and above need a two-byte tag, so a job_title of "ab" adds 2 + 1 + 2 = 5
            // bytes.
            size += CodedOutputStream.computeStringSize(16, data.getJobTitle());
        }


        // optional string home_phone = 17;
        if (data.getHomePhone() != null)
        {
            size += CodedOutputStream.computeStringSize(17, data.getHomePhone());
        }


        // optional string work_phone = 18;
        if (data.getWorkPhone() != null)
        {
            size += CodedOutputStream.computeStringSize(18, data.getWorkPhone());
        }


        // optional string other_phone = 19;
        if (data.getOtherPhone() != null)
        {
            size += CodedOutputStream.computeStringSize(19, data.getOtherPhone());
        }


        // optional string personal_email = 20;
        if (data.getPersonalEmail() != null)
        {
            size += CodedOutputStream.computeStringSize(20, data.getPersonalEmail());
        }


        // optional string work_email = 21;
        if (data.getWorkEmail() != null)
        {
            size += CodedOutputStream.computeStringSize(21, data.getWorkEmail());
        }


        // optional string other_email = 22;
        if (data.getOtherEmail() != null)
        {
            size += CodedOutputStream.computeStringSize(22, data.getOtherEmail());
        }


        // optional string primary_email = 23;
        if (data.getPrimaryEmail() != null)
        {
            size += CodedOutputStream.computeStringSize(23, data.getPrimaryEmail());
        }


        // optional string company = 24;
        if (data.getCompany() != null)
        {
            size += CodedOutputStream.computeStringSize(24, data.getCompany());
        }


        // optional string company_website = 25;
        if (data.getCompanyWebsite() != null)
        {
            size += CodedOutputStream.computeStringSize(25, data.getCompanyWebsite());
        }


        // optional string global_permission = 26;
        if (data.getGlobalPermission() != null)
        {
            size += CodedOutputStream.computeStringSize(26, data.getGlobalPermission());
        }


        // optional string sms_online_status = 27;
        if (data.getSmsOnlineStatus() != null)
        {
            size += CodedOutputStream.computeStringSize(27, data.getSmsOnlineStatus());
        }


        // optional int32 save_xeno_msg = 28;
        if (data.getSaveXenoMsg() != 0 || data.hasValue(28))
        {
            size += CodedOutputStream.computeInt32Size(28, data.getSaveXenoMsg());
        }


        // optional int32 birthday_lunar = 29;
        if (data.getBirthdayLunar() != 0 || data.hasValue(29))
        {
            size += CodedOutputStream.computeInt32Size(29, data.getBirthdayLunar());
        }


        // optional int32 age = 30;
        if (data.getAge() != 0 || data.hasValue(30))
        {
            size += CodedOutputStream.computeInt32Size(30, data.getAge());
        }


        // optional string weather_city = 31;
        if (data.getWeatherCity() != null)
        {
            size += CodedOutputStream.computeStringSize(31, data.getWeatherCity());
        }


        // optional string weather_region = 32;
        if (data.getWeatherRegion() != null)
        {
            size += CodedOutputStream.computeStringSize(32, data.getWeatherRegion());
        }


        // optional int32 directsms_rec = 33;
        if (data.getDirectsmsRec() != 0 || data.hasValue(33))
        {
            size += CodedOutputStream.computeInt32Size(33, data.getDirectsmsRec());
        }


        // optional int32 alv2_setwarn = 34;
        if (data.getAlv2Setwarn() != 0 || data.hasValue(34))
        {
            size += CodedOutputStream.computeInt32Size(34, data.getAlv2Setwarn());
        }


        // optional int32 addbuddy_app_sms = 35;
        if (data.getAddbuddyAppSms() != 0 || data.hasValue(35))
        {
            size += CodedOutputStream.computeInt32Size(35, data.getAddbuddyAppSms());
        }


        // optional string private_presence = 36;
        if (data.getPrivatePresence() != null)
        {
            size += CodedOutputStream.computeStringSize(36, data.getPrivatePresence());
        }


        // optional int32 multi_client = 37;
        if (data.getMultiClient() != 0 || data.hasValue(37))
        {
            size += CodedOutputStream.computeInt32Size(37, data.getMultiClient());
        }

        // Unknown fields are counted after the 37 known ones, matching the writeUnknownField call
        // that ends writeTo.
        size += data.getUnknownFields().getSerializedSize();
        // Stored before returning so the next call, including the one writeTo makes, takes the
        // early return.
        memoizedSerializedSize = size;
        return size;
    }

}
