/*
 * Holds fourteen scalar fields, numbered 1 to 14, that BuddyProtoBuilder maps to and from the wire
 * format; int fields start at 0 and String fields at null. Null strings are left out on write, and
 * a zero int is written only when hasValue reports its field number.
 */
package cn.com.prinofen.protobuf.user.pulllistandinfo;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class Buddy extends ProtoEntity
{
    /**
     * Encoded as an int32 varint under tag 8 (field 1, wire type 0); a value of 0 is omitted
     * unless hasValue(1) holds on the entity.
     */
    @ProtoMember(1)
    private int userId;

    /**
     * Strings use wire type 2, so this field's tag is 18; a null value is not written.
     */
    @ProtoMember(2)
    private String uri;

    @ProtoMember(3)
    private String nickName;

    @ProtoMember(4)
    private String impresa;

    @ProtoMember(5)
    private String portraitCrc;

    /**
     * Field 6, tag 48; it follows the same zero-or-hasValue rule as userId.
     */
    @ProtoMember(6)
    private int sid;

    @ProtoMember(7)
    private String mobileNo;

    /**
     * The field name starts with a capital letter, unlike its accessor pair getPersonalVersion and
     * setPersonalVersion, which the builder uses; it is field 8, tag 64.
     */
    @ProtoMember(8)
    private int PersonalVersion;

    @ProtoMember(9)
    private String smsOnlineStatus;

    @ProtoMember(10)
    private String carrier;

    @ProtoMember(11)
    private int carrierStatus;

    @ProtoMember(12)
    private int basicServiceStatus;

    @ProtoMember(13)
    private int scoreLevel;

    /**
     * Last field, number 14, tag 114 (14 << 3 | 2); adding a field means adding a case to
     * parseFrom and matching branches to both writeTo and getSerializedSize in BuddyProtoBuilder.
     */
    @ProtoMember(14)
    private String services;

    public int getUserId()
    {
        return userId;
    }

    /**
     * Setters do no validation; a 0 stored here is dropped on write unless hasValue(1) is true.
     */
    public void setUserId(int value)
    {
        this.userId = value;
    }

    public String getUri()
    {
        return uri;
    }

    public void setUri(String value)
    {
        this.uri = value;
    }

    public String getNickName()
    {
        return nickName;
    }

    public void setNickName(String value)
    {
        this.nickName = value;
    }

    public String getImpresa()
    {
        return impresa;
    }

    public void setImpresa(String value)
    {
        this.impresa = value;
    }

    public String getPortraitCrc()
    {
        return portraitCrc;
    }

    public void setPortraitCrc(String value)
    {
        this.portraitCrc = value;
    }

    public int getSid()
    {
        return sid;
    }

    public void setSid(int value)
    {
        this.sid = value;
    }

    public String getMobileNo()
    {
        return mobileNo;
    }

    public void setMobileNo(String value)
    {
        this.mobileNo = value;
    }

    public int getPersonalVersion()
    {
        return PersonalVersion;
    }

    public void setPersonalVersion(int value)
    {
        this.PersonalVersion = value;
    }

    public String getSmsOnlineStatus()
    {
        return smsOnlineStatus;
    }

    public void setSmsOnlineStatus(String value)
    {
        this.smsOnlineStatus = value;
    }

    public String getCarrier()
    {
        return carrier;
    }

    public void setCarrier(String value)
    {
        this.carrier = value;
    }

    public int getCarrierStatus()
    {
        return carrierStatus;
    }

    public void setCarrierStatus(int value)
    {
        this.carrierStatus = value;
    }

    public int getBasicServiceStatus()
    {
        return basicServiceStatus;
    }

    public void setBasicServiceStatus(int value)
    {
        this.basicServiceStatus = value;
    }

    public int getScoreLevel()
    {
        return scoreLevel;
    }

    public void setScoreLevel(int value)
    {
        this.scoreLevel = value;
    }

    public String getServices()
    {
        return services;
    }

    public void setServices(String value)
    {
        this.services = value;
    }
}
