/*
 * Reads and writes a Personal record in protobuf wire format, covering field numbers 1 to 39.
 * parseFrom loops over tags from a CodedInputStream, records each field number on the entity with
 * putSerializationFieldTag and stores the decoded value through the matching setter, passing tags
 * it does not know to the entity's unknown-field set. getSerializedSize adds up the encoded length
 * of every field writeTo will emit and caches the total in memoizedSerializedSize. writeTo calls
 * it first, then writes the known fields in ascending number order followed by the unknown fields.
 * All three methods must test each field with the same condition, or the cached size and the bytes
 * written disagree.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

/**
 * Each builder works on one Personal, handed to the ProtoBuilder constructor and reached as data;
 * parsing, sizing and writing all read or change that same instance.
 */
public class PersonalProtoBuilder extends ProtoBuilder<Personal>
{
    /**
     * The given Personal is the object parseFrom fills in place and writeTo and getSerializedSize
     * read from.
     */
    public PersonalProtoBuilder(Personal data)
    {
        super(data);
    }
    
    /**
     * Cached result of getSerializedSize, where -1 means not yet computed. Nothing resets it, so
     * once filled it keeps the size of data as it stood at that first call, even if setters or
     * parseFrom change data afterwards.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Each tag is the field number shifted left by three bits, combined with the wire type: 0 for
     * varint int32 fields, 2 for length-prefixed strings. For example, tag 18 is (2 << 3) | 2,
     * field 2 as a string, and tag 24 is (3 << 3) | 0, field 3 as an int. A tag seen twice calls
     * the setter again with the later value.
     */
    public void parseFrom(CodedInputStream input) throws IOException
    {
        while (true)
        {
            int tag = input.readTag();
            switch (tag)
            {
                // readTag gives 0 when the input has no more data, which is the only normal exit
                // from the loop; read failures leave as the IOException.
                case 0:
                    return;
                // Field 1 as a varint. The field number is recorded before the value is read, so
                // the record is made even if readInt32 then throws.
                case 8:
                    // Field numbers only reach 39, so the byte cast keeps every value intact.
                    data.putSerializationFieldTag((byte)1);
                    data.setVersion(input.readInt32());
                    break;
                case 18:
                    data.putSerializationFieldTag((byte)2);
                    data.setRegisterEmail(input.readString());
                    break;
                case 24:
                    data.putSerializationFieldTag((byte)3);
                    data.setUserId(input.readInt32());
                    break;
                case 32:
                    data.putSerializationFieldTag((byte)4);
                    data.setSid(input.readInt32());
                    break;
                case 42:
                    data.putSerializationFieldTag((byte)5);
                    data.setMobileNo(input.readString());
                    break;
                case 50:
                    data.putSerializationFieldTag((byte)6);
                    data.setUri(input.readString());
                    break;
                case 58:
                    data.putSerializationFieldTag((byte)7);
                    data.setName(input.readString());
                    break;
                case 66:
                    data.putSerializationFieldTag((byte)8);
                    data.setNickname(input.readString());
                    break;
                case 74:
                    data.putSerializationFieldTag((byte)9);
                    data.setGender(input.readString());
                    break;
                case 82:
                    data.putSerializationFieldTag((byte)10);
                    data.setImpresa(input.readString());
                    break;
                case 90:
                    data.putSerializationFieldTag((byte)11);
                    data.setPortraitCrc(input.readString());
                    break;
                case 98:
                    data.putSerializationFieldTag((byte)12);
                    data.setBirthDate(input.readString());
                    break;
                case 104:
                    data.putSerializationFieldTag((byte)13);
                    data.setBirthdayValid(input.readInt32());
                    break;
                case 114:
                    data.putSerializationFieldTag((byte)14);
                    data.setCarrier(input.readString());
                    break;
                case 120:
                    data.putSerializationFieldTag((byte)15);
                    data.setCarrierStatus(input.readInt32());
                    break;
                // From field 16 on, the tag no longer fits in seven bits: 130 is (16 << 3) | 2,
                // which takes two varint bytes on the wire, though readTag still returns it as one
                // int.
                case 130:
                    data.putSerializationFieldTag((byte)16);
                    data.setCarrierRegion(input.readString());
                    break;
                case 138:
                    data.putSerializationFieldTag((byte)17);
                    data.setUserRegion(input.readString());
                    break;
                case 146:
                    data.putSerializationFieldTag((byte)18);
                    data.setProfile(input.readString());
                    break;
                case 154:
                    data.putSerializationFieldTag((byte)19);
                    data.setBloodType(input.readString());
                    break;
                case 162:
                    data.putSerializationFieldTag((byte)20);
                    data.setOccupation(input.readString());
                    break;
                case 170:
                    data.putSerializationFieldTag((byte)21);
                    data.setHobby(input.readString());
                    break;
                case 178:
                    data.putSerializationFieldTag((byte)22);
                    data.setJobTitle(input.readString());
                    break;
                case 186:
                    data.putSerializationFieldTag((byte)23);
                    data.setHomePhone(input.readString());
                    break;
                case 194:
                    data.putSerializationFieldTag((byte)24);
                    data.setWorkPhone(input.readString());
                    break;
                case 202:
                    data.putSerializationFieldTag((byte)25);
                    data.setOtherPhone(input.readString());
                    break;
                case 210:
                    data.putSerializationFieldTag((byte)26);
                    data.setPersonalEmail(input.readString());
                    break;
                case 218:
                    data.putSerializationFieldTag((byte)27);
                    data.setWorkEmail(input.readString());
                    break;
                case 226:
                    data.putSerializationFieldTag((byte)28);
                    data.setOtherEmail(input.readString());
                    break;
                case 234:
                    data.putSerializationFieldTag((byte)29);
                    data.setPrimaryEmail(input.readString());
                    break;
                case 242:
                    data.putSerializationFieldTag((byte)30);
                    data.setCompany(input.readString());
                    break;
                case 250:
                    data.putSerializationFieldTag((byte)31);
                    data.setCompanyWebsite(input.readString());
                    break;
                // Field 32 as a varint: 32 << 3 = 256 with wire type 0.
                case 256:
                    data.putSerializationFieldTag((byte)32);
                    data.setSaveXenoMsg(input.readInt32());
                    break;
                case 266:
                    data.putSerializationFieldTag((byte)33);
                    data.setSmsOnlineStatus(input.readString());
                    break;
                case 272:
                    data.putSerializationFieldTag((byte)34);
                    data.setEmailBindingStatus(input.readInt32());
                    break;
                case 282:
                    data.putSerializationFieldTag((byte)35);
                    data.setEmailBindingAlias(input.readString());
                    break;
                case 288:
                    data.putSerializationFieldTag((byte)36);
                    data.setSetPwdQuestion(input.readInt32());
                    break;
                case 298:
                    data.putSerializationFieldTag((byte)37);
                    data.setGlobalPermission(input.readString());
                    break;
                case 306:
                    data.putSerializationFieldTag((byte)38);
                    data.setAlv2Version(input.readString());
                    break;
                case 314:
                    data.putSerializationFieldTag((byte)39);
                    data.setAlv2Warn(input.readString());
                    break;
                // Any other tag goes here, including a known field number arriving with an
                // unexpected wire type, such as 10, which is field 1 as a string. writeTo later
                // emits these after the known fields, and getSerializedSize counts their size.
                default:
                    data.getUnknownFields().parseUnknownField(tag,input);
                    break;
            }
        }
    }
    /**
     * Fields go out from 1 to 39, then the unknown fields. String fields are written whenever
     * non-null, so an empty string still produces a tag and a zero length. Int fields are written
     * when nonzero or when hasValue reports the field number, so a zero is emitted only for a
     * field flagged that way.
     */
    public void writeTo(CodedOutputStream output) throws IOException
    {
        if(!isInitialized()) throw new java.lang.RuntimeException("required field is null,so stop write.");
        // Fills memoizedSerializedSize before any byte is written; the returned value is not kept
        // here.
        getSerializedSize();
        // Worked case: version 300 gives tag byte 8 plus the varint bytes 0xAC 0x02, three bytes
        // in all. That matches the 3 that computeInt32Size(1, 300) adds in getSerializedSize.
        if(data.getVersion()!=0||data.hasValue(1)) output.writeInt32(1, data.getVersion());
            // String fields need only a non-null check; no hasValue test applies to them.
            if(data.getRegisterEmail()!=null) output.writeString(2, data.getRegisterEmail());
            if(data.getUserId()!=0||data.hasValue(3)) output.writeInt32(3, data.getUserId());
            if(data.getSid()!=0||data.hasValue(4)) output.writeInt32(4, data.getSid());
            if(data.getMobileNo()!=null) output.writeString(5, data.getMobileNo());
            if(data.getUri()!=null) output.writeString(6, data.getUri());
            if(data.getName()!=null) output.writeString(7, data.getName());
            if(data.getNickname()!=null) output.writeString(8, data.getNickname());
            if(data.getGender()!=null) output.writeString(9, data.getGender());
            if(data.getImpresa()!=null) output.writeString(10, data.getImpresa());
            if(data.getPortraitCrc()!=null) output.writeString(11, data.getPortraitCrc());
            if(data.getBirthDate()!=null) output.writeString(12, data.getBirthDate());
            if(data.getBirthdayValid()!=0||data.hasValue(13)) output.writeInt32(13, data.getBirthdayValid());
            if(data.getCarrier()!=null) output.writeString(14, data.getCarrier());
            if(data.getCarrierStatus()!=0||data.hasValue(15)) output.writeInt32(15, data.getCarrierStatus());
            if(data.getCarrierRegion()!=null) output.writeString(16, data.getCarrierRegion());
            if(data.getUserRegion()!=null) output.writeString(17, data.getUserRegion());
            if(data.getProfile()!=null) output.writeString(18, data.getProfile());
            if(data.getBloodType()!=null) output.writeString(19, data.getBloodType());
            if(data.getOccupation()!=null) output.writeString(20, data.getOccupation());
            if(data.getHobby()!=null) output.writeString(21, data.getHobby());
            if(data.getJobTitle()!=null) output.writeString(22, data.getJobTitle());
            if(data.getHomePhone()!=null) output.writeString(23, data.getHomePhone());
            if(data.getWorkPhone()!=null) output.writeString(24, data.getWorkPhone());
            if(data.getOtherPhone()!=null) output.writeString(25, data.getOtherPhone());
            if(data.getPersonalEmail()!=null) output.writeString(26, data.getPersonalEmail());
            if(data.getWorkEmail()!=null) output.writeString(27, data.getWorkEmail());
            if(data.getOtherEmail()!=null) output.writeString(28, data.getOtherEmail());
            if(data.getPrimaryEmail()!=null) output.writeString(29, data.getPrimaryEmail());
            if(data.getCompany()!=null) output.writeString(30, data.getCompany());
            if(data.getCompanyWebsite()!=null) output.writeString(31, data.getCompanyWebsite());
            if(data.getSaveXenoMsg()!=0||data.hasValue(32)) output.writeInt32(32, data.getSaveXenoMsg());
            if(data.getSmsOnlineStatus()!=null) output.writeString(33, data.getSmsOnlineStatus());
            if(data.getEmailBindingStatus()!=0||data.hasValue(34)) output.writeInt32(34, data.getEmailBindingStatus());
            if(data.getEmailBindingAlias()!=null) output.writeString(35, data.getEmailBindingAlias());
            if(data.getSetPwdQuestion()!=0||data.hasValue(36)) output.writeInt32(36, data.getSetPwdQuestion());
            if(data.getGlobalPermission()!=null) output.writeString(37, data.getGlobalPermission());
            if(data.getAlv2Version()!=null) output.writeString(38, data.getAlv2Version());
            if(data.getAlv2Warn()!=null) output.writeString(39, data.getAlv2Warn());
        // Unknown fields collected by parseFrom go last, after field 39, whatever their numbers
        // were.
        data.getUnknownFields().writeUnknownField(output);
    }
    /**
     * Sums the tag, length prefix and payload for every field writeTo will emit, using the same
     * null and zero-or-hasValue tests, plus the size of the unknown fields. Example: with only
     * registerEmail set to "abc", every int field zero and unflagged, and the unknown fields
     * adding nothing, computeStringSize(2, "abc") gives 1 tag byte + 1 length byte + 3 bytes = 5.
     */
    public int getSerializedSize()
    {
        int size = memoizedSerializedSize;
        // Only -1 means not computed. A record with nothing to write caches 0, and that 0 is
        // reused on later calls rather than recomputed.
        if (size == -1) 
        {
            size = 0;
            // A negative int32 is sign-extended to a ten-byte varint, so version -1 adds 11 here,
            // against 2 for version 1.
            if(data.getVersion()!=0||data.hasValue(1))
                {
                    	size += CodedOutputStream.computeInt32Size(1, data.getVersion());
                }
            if(data.getRegisterEmail()!=null)
                {
                    	size += CodedOutputStream.computeStringSize(2, data.getRegisterEmail());
                }
            if(data.getUserId()!=0||data.hasValue(3))
                {
                    	size += CodedOutputStream.computeInt32Size(3, data.getUserId());
                }
            if(data.getSid()!=0||data.hasValue(4))
                {
                    	size += CodedOutputStream.computeInt32Size(4, data.getSid());
                }
            if(data.getMobileNo()!=null)
                {
                    	size += CodedOutputStream.computeStringSize(5, data.getMobileNo());
                }
            if(data.getUri()!=null)
                {
                    	size += CodedOutputStream.computeStringSize(6, data.getUri());
                }
            if(data.getName()!=null)
                {
                    	size += CodedOutputStream.computeStringSize(7, data.getName());
                }
            if(data.getNickname()!=null)
                {
                    	size += CodedOutputStream.computeStringSize(8, data.getNickname());
                }
            if(data.getGender()!=null)
                {
                    	size += CodedOutputStream.computeStringSize(9, data.getGender());
                }
            if(data.getImpresa()!=null)
                {
                    	size += CodedOutputStream.computeStringSize(10, data.getImpresa());
                }
            if(data.getPortraitCrc()!=null)
                {
                    	size += CodedOutputStream.computeStringSize(11, data.getPortraitCrc());
                }
            if(data.getBirthDate()!=null)
                {
                    	size += CodedOutputStream.computeStringSize(12, data.getBirthDate());
                }
            if(data.getBirthdayValid()!=0||data.hasValue(13))
                {
                    	size += CodedOutputStream.computeInt32Size(13, data.getBirthdayValid());
                }
            if(data.getCarrier()!=null)
                {
                    	size += CodedOutputStream.computeStringSize(14, data.getCarrier());
                }
            if(data.getCarrierStatus()!=0||data.hasValue(15))
                {
                    	size += CodedOutputStream.computeInt32Size(15, data.getCarrierStatus());
                }
            if(data.getCarrierRegion()!=null)
                {
                    	// Tags for fields 16 to 39 take two bytes, so a two-letter ASCII
                    	// carrierRegion adds 2 + 1 + 2 = 5 rather than 4.
                    	size += CodedOutputStream.computeStringSize(16, data.getCarrierRegion());
                }
            if(data.getUserRegion()!=null)
                {
                    	size += CodedOutputStream.computeStringSize(17, data.getUserRegion());
                }
            if(data.getProfile()!=null)
                {
                    	size += CodedOutputStream.computeStringSize(18, data.getProfile());
                }
            if(data.getBloodType()!=null)
                {
                    	size += CodedOutputStream.computeStringSize(19, data.getBloodType());
                }
            if(data.getOccupation()!=null)
                {
                    	size += CodedOutputStream.computeStringSize(20, data.getOccupation());
                }
            if(data.getHobby()!=null)
                {
                    	size += CodedOutputStream.computeStringSize(21, data.getHobby());
                }
            if(data.getJobTitle()!=null)
                {
                    	size += CodedOutputStream.computeStringSize(22, data.getJobTitle());
                }
            if(data.getHomePhone()!=null)
                {
                    	size += CodedOutputStream.computeStringSize(23, data.getHomePhone());
                }
            if(data.getWorkPhone()!=null)
                {
                    	size += CodedOutputStream.computeStringSize(24, data.getWorkPhone());
                }
            if(data.getOtherPhone()!=null)
                {
                    	size += CodedOutputStream.computeStringSize(25, data.getOtherPhone());
                }
            if(data.getPersonalEmail()!=null)
                {
                    	size += CodedOutputStream.computeStringSize(26, data.getPersonalEmail());
                }
            if(data.getWorkEmail()!=null)
                {
                    	size += CodedOutputStream.computeStringSize(27, data.getWorkEmail());
                }
            if(data.getOtherEmail()!=null)
                {
                    	size += CodedOutputStream.computeStringSize(28, data.getOtherEmail());
                }
            if(data.getPrimaryEmail()!=null)
                {
                    	size += CodedOutputStream.computeStringSize(29, data.getPrimaryEmail());
                }
            if(data.getCompany()!=null)
                {
                    	size += CodedOutputStream.computeStringSize(30, data.getCompany());
                }
            if(data.getCompanyWebsite()!=null)
                {
                    	size += CodedOutputStream.computeStringSize(31, data.getCompanyWebsite());
                }
            if(data.getSaveXenoMsg()!=0||data.hasValue(32))
                {
                    	size += CodedOutputStream.computeInt32Size(32, data.getSaveXenoMsg());
                }
            if(data.getSmsOnlineStatus()!=null)
                {
                    	size += CodedOutputStream.computeStringSize(33, data.getSmsOnlineStatus());
                }
            if(data.getEmailBindingStatus()!=0||data.hasValue(34))
                {
                    	size += CodedOutputStream.computeInt32Size(34, data.getEmailBindingStatus());
                }
            if(data.getEmailBindingAlias()!=null)
                {
                    	size += CodedOutputStream.computeStringSize(35, data.getEmailBindingAlias());
                }
            if(data.getSetPwdQuestion()!=0||data.hasValue(36))
                {
                    	size += CodedOutputStream.computeInt32Size(36, data.getSetPwdQuestion());
                }
            if(data.getGlobalPermission()!=null)
                {
                    	size += CodedOutputStream.computeStringSize(37, data.getGlobalPermission());
                }
            if(data.getAlv2Version()!=null)
                {
                    	size += CodedOutputStream.computeStringSize(38, data.getAlv2Version());
                }
            if(data.getAlv2Warn()!=null)
                {
                    	size += CodedOutputStream.computeStringSize(39, data.getAlv2Warn());
                }
            // Unknown fields kept by parseFrom are counted so that the total matches what writeTo
            // emits after field 39.
            size += data.getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
        }
        return size;
    }
    /**
     * The flag is set to 1 and never changed, so this reports true for every instance and the
     * check at the top of writeTo passes.
     */
    public boolean isInitialized()
    {
        byte isInitialized = 1;
        return isInitialized==1;
    }
}
