/*
 * Carries three optional embedded messages in fields 1 to 3 and a repeated field 4 of
 * UserInfoQuotaFrequency entries, which BNSyncUserInfoReqArgsProtoBuilder reads and writes. The
 * setters store the given reference directly and do no checks.
 */
package cn.com.prinofen.protobuf.user.pulllistandinfo;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class BNSyncUserInfoReqArgs extends ProtoEntity
{
    /**
     * Null means absent, and no field-1 record is written for it; parsing a field-1 record
     * replaces any earlier value, so the last occurrence wins.
     */
    @ProtoMember(1)
    private cn.com.prinofen.protobuf.user.pulllistandinfo.Personal personal;

    @ProtoMember(2)
    private cn.com.prinofen.protobuf.user.pulllistandinfo.ContactList contactList;

    @ProtoMember(3)
    private cn.com.prinofen.protobuf.user.pulllistandinfo.PubPlatformList pubPlatformList;

    /**
     * Unlike fields 1 to 3, each parsed field-4 record is appended here, and the builder reads
     * this list afresh on every write, in list order, skipping null entries.
     */
    @ProtoMember(4)
    private java.util.List<cn.com.prinofen.protobuf.user.pulllistandinfo.UserInfoQuotaFrequency> quotaFrequency;

    public cn.com.prinofen.protobuf.user.pulllistandinfo.Personal getPersonal()
    {
        return personal;
    }

    /**
     * A builder captures personal, contactList and pubPlatformList when it is constructed, so
     * values set here after that do not reach that builder's output.
     */
    public void setPersonal(cn.com.prinofen.protobuf.user.pulllistandinfo.Personal personal)
    {
        this.personal = personal;
    }

    public cn.com.prinofen.protobuf.user.pulllistandinfo.ContactList getContactList()
    {
        return contactList;
    }

    public void setContactList(cn.com.prinofen.protobuf.user.pulllistandinfo.ContactList contactList)
    {
        this.contactList = contactList;
    }

    public cn.com.prinofen.protobuf.user.pulllistandinfo.PubPlatformList getPubPlatformList()
    {
        return pubPlatformList;
    }

    public void setPubPlatformList(
                cn.com.prinofen.protobuf.user.pulllistandinfo.PubPlatformList pubPlatformList)
    {
        this.pubPlatformList = pubPlatformList;
    }

    public java.util.List<cn.com.prinofen.protobuf.user.pulllistandinfo.UserInfoQuotaFrequency> getQuotaFrequency()
    {
        return quotaFrequency;
    }

    public void setQuotaFrequency(
            java.util.List<cn.com.prinofen.protobuf.user.pulllistandinfo.UserInfoQuotaFrequency> quotaFrequency)
    {
        this.quotaFrequency = quotaFrequency;
    }
}
