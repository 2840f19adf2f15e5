/*
 * Holds the ten fields of a contact-request response, numbered 1 to 10 through @ProtoMember, with
 * plain getters and setters. ContactRequestV5RspArgsProtoBuilder converts it to and from wire
 * format using the same numbers. Unset ints read as 0 and unset strings as null, and the builder
 * treats null strings as absent.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class ContactRequestV5RspArgs extends ProtoEntity {
    @ProtoMember(1)
    private int statusCode;

    @ProtoMember(2)
    private String contactsVersion;

    @ProtoMember(3)
    private int userId;

    @ProtoMember(4)
    private String uri;

    @ProtoMember(5)
    private int result;

    /**
     * locaName is field 6, which the builder reads and writes under tag 50.
     */
    @ProtoMember(6)
    private String locaName;

    /**
     * buddyLists is an int here, field 7 as a varint, while ContactRequestV5ReqArgs carries a
     * String of the same name as its field 4.
     */
    @ProtoMember(7)
    private int buddyLists;

    @ProtoMember(8)
    private int relationStatus;

    @ProtoMember(9)
    private int onlineNotify;

    /**
     * permissionValue is field 10. Its tag 82 still fits in one byte, as every tag for field
     * numbers up to 15 does.
     */
    @ProtoMember(10)
    private String permissionValue;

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

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getLocaName() {
        return locaName;
    }

    public void setLocaName(String locaName) {
        this.locaName = locaName;
    }

    public int getBuddyLists() {
        return buddyLists;
    }

    public void setBuddyLists(int buddyLists) {
        this.buddyLists = buddyLists;
    }

    public int getRelationStatus() {
        return relationStatus;
    }

    public void setRelationStatus(int relationStatus) {
        this.relationStatus = relationStatus;
    }

    public int getOnlineNotify() {
        return onlineNotify;
    }

    public void setOnlineNotify(int onlineNotify) {
        this.onlineNotify = onlineNotify;
    }

    public String getPermissionValue() {
        return permissionValue;
    }

    public void setPermissionValue(String permissionValue) {
        this.permissionValue = permissionValue;
    }

}
