/*
 * Holds the four fields of a create-buddy-list response. Each @ProtoMember number is the field
 * number that CreateBuddyListV5RspArgsProtoBuilder reads and writes, so statusCode is field 1 and
 * buddyListName is field 4.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class CreateBuddyListV5RspArgs extends ProtoEntity {

    /**
     * Stays 0 when unset, and the builder writes a 0 only if hasValue(1) reports the field
     * present.
     */
    @ProtoMember(1)
    private int statusCode;

    /**
     * Null means absent, and the builder then skips this field on write.
     */
    @ProtoMember(2)
    private String contactsVersion;

    @ProtoMember(3)
    private int buddyListId;

    @ProtoMember(4)
    private String buddyListName;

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

    public void setBuddyListId(int buddyListId) {
        this.buddyListId = buddyListId;
    }

    public int getBuddyListId() {
        return buddyListId;
    }

    public void setBuddyListName(String buddyListName) {
        this.buddyListName = buddyListName;
    }

    public String getBuddyListName() {
        return buddyListName;
    }

}
