/*
 * Holds three protobuf fields: an int status code as field 1, a contacts version string as field 2
 * and a list of DelBuddyV5BuddyRsp as field 3.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class DelBuddyV5RspArgs extends ProtoEntity
{
    @ProtoMember(3)
    private List<DelBuddyV5BuddyRsp> buddies;

    public int getStatusCode()
    {
        return statusCode;
    }

    public void setStatusCode(int statusCode)
    {
        this.statusCode = statusCode;
    }

    /**
     * Defaults to 0, which the builder writes only when hasValue(1) holds.
     */
    @ProtoMember(1)
    private int statusCode;

    public String getContactsVersion()
    {
        return contactsVersion;
    }

    public void setContactsVersion(String contactsVersion)
    {
        this.contactsVersion = contactsVersion;
    }

    /**
     * Null means absent, and the builder writes this field only when it is non-null.
     */
    @ProtoMember(2)
    private String contactsVersion;

    public void setBuddies(List<DelBuddyV5BuddyRsp> buddies)
    {
        this.buddies = buddies;
    }

    public List<DelBuddyV5BuddyRsp> getBuddies()
    {
        return this.buddies;
    }

}
