/*
 * Describes one contact entry with eight fields tagged 1 to 8 in declaration order. userId,
 * relationStatus and type are int and default to 0; the other five are Strings and default to
 * null. Plain getters and setters move values in and out, and toString prints all eight in tag
 * order.
 */
package cn.com.prinofen.protobuf.user.pulllistandinfo;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class ContactSummaryInfo extends ProtoEntity {

    @ProtoMember(1)
    private String action;

    /**
     * userId is an int at tag 2 and uri a String at tag 3, the same tags and types
     * GetContactInfoV5RspArgs uses for its own userId and uri.
     */
    @ProtoMember(2)
    private int userId;

    @ProtoMember(3)
    private String uri;

    @ProtoMember(4)
    private String localName;

    /**
     * contactGroupId is a String, like the id field of ContactGroup, so equality between such
     * values is checked with String.equals, not ==.
     */
    @ProtoMember(5)
    private String contactGroupId;

    /**
     * relationStatus and type are bare ints; this class names no values for them and accepts any
     * number.
     */
    @ProtoMember(6)
    private int relationStatus;

    /**
     * permission is a String here, as is the permission field at tag 3 of
     * PermissionResponseV5RspArgs.
     */
    @ProtoMember(7)
    private String permission;

    @ProtoMember(8)
    private int type;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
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

    public String getLocalName() {
        return localName;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public String getContactGroupId() {
        return contactGroupId;
    }

    public void setContactGroupId(String contactGroupId) {
        this.contactGroupId = contactGroupId;
    }

    public int getRelationStatus() {
        return relationStatus;
    }

    public void setRelationStatus(int relationStatus) {
        this.relationStatus = relationStatus;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Unset String fields print as "null" and unset ints as 0.
        return "ContactSummaryInfo [action=" + action + ", userId=" + userId + ", uri=" + uri
                + ", localName=" + localName + ", contactGroupId=" + contactGroupId
                + ", relationStatus=" + relationStatus + ", permission=" + permission
                + ", type=" + type + "]";
    }
}
