/*
 * Pairs with SetBuddyListInfoV5ReqArgs: an int status code and a contacts version string come
 * first, then the buddy id and name under tags 3 and 4 instead of the 1 and 2 the request uses.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class SetBuddyListInfoV5RspArgs extends ProtoEntity {

    /**
     * statusCode is a primitive int, so a message that never carried it reads 0 here; 0 alone
     * cannot tell an absent status from one that was explicitly zero.
     */
    @ProtoMember(1)
    private int statusCode;

    @ProtoMember(2)
    private String contactsVersion;

    /**
     * Copying the id from a request means calling getBuddyId there and setBuddyId here. The Java
     * names match even though the tags differ (1 versus 3).
     */
    @ProtoMember(3)
    private int buddyId;

    @ProtoMember(4)
    private String buddyName;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getContactsVersion() {
        return contactsVersion;
    }

    public void setContactsVersion(String contactsVersion) {
        this.contactsVersion = contactsVersion;
    }

    public int getBuddyId() {
        return buddyId;
    }

    public void setBuddyId(int buddyId) {
        this.buddyId = buddyId;
    }

    public String getBuddyName() {
        return buddyName;
    }

    public void setBuddyName(String buddyName) {
        this.buddyName = buddyName;
    }

    @Override
    public String toString() {
        return "SetBuddyListInfoV5RspArgs [statusCode=" + statusCode
                + ", contactsVersion=" + contactsVersion + ", buddyId=" + buddyId
                + ", buddyName=" + buddyName + "]";
    }
}
