package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

/**
 * The Class PermissionRequestV5RspArgs.
 */
public class PermissionRequestV5RspArgs extends ProtoEntity {

    /** The status code. */
    @ProtoMember(1)
    private int statusCode;

    /** The contacts version. */
    @ProtoMember(2)
    private String contactsVersion;

    /** The buddies. */
    @ProtoMember(3)
    private List<PermissionRequestV5Rsp> buddies;

    /**
     * Gets the status code.
     *
     * @return the status code
     */
    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Sets the status code.
     *
     * @param statusCode
     *            the new status code
     */
    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Gets the contacts version.
     *
     * @return the contacts version
     */
    public String getContactsVersion() {
        return contactsVersion;
    }

    /**
     * Sets the contacts version.
     *
     * @param contactsVersion
     *            the new contacts version
     */
    public void setContactsVersion(String contactsVersion) {
        this.contactsVersion = contactsVersion;
    }

    /**
     * Sets the buddies.
     *
     * @param buddies
     *            the new buddies
     */
    public void setBuddies(List<PermissionRequestV5Rsp> buddies) {
        // Keeps the caller's list by reference, so later changes to it show up in the next
        // serialization.
        this.buddies = buddies;
    }

    /**
     * Gets the buddies.
     *
     * @return the buddies
     */
    public List<PermissionRequestV5Rsp> getBuddies() {
        // Returns the stored list itself, not a copy. parseFrom appends parsed entries to it in
        // place, and null means no entry was set or parsed.
        return buddies;
    }
}
