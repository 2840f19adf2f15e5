package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

/**
 * The Class RemoveFromBlacklistV5RspArgs.
 */
public class RemoveFromBlacklistV5RspArgs extends ProtoEntity {

    /** The status code. */
    @ProtoMember(1)
    private int statusCode;

    /** The contacts version. */
    @ProtoMember(2)
    private String contactsVersion;

    /** The blocked user id. */
    @ProtoMember(3)
    private List<Integer> blockedUserId;

    /**
     * Gets the status code.
     *
     * @return the statusCode
     */
    public int getStatusCode() {
        // An int field starts at 0, so an unset status code reads as 0.
        return statusCode;
    }

    /**
     * Sets the status code.
     *
     * @param statusCode
     *            the statusCode to set
     */
    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Gets the contacts version.
     *
     * @return the contactsVersion
     */
    public String getContactsVersion() {
        return contactsVersion;
    }

    /**
     * Sets the contacts version.
     *
     * @param contactsVersion
     *            the contactsVersion to set
     */
    public void setContactsVersion(String contactsVersion) {
        this.contactsVersion = contactsVersion;
    }

    /**
     * Gets the blocked user id.
     *
     * @return the blockedUserId
     */
    public List<Integer> getBlockedUserId() {
        // Returns the stored list itself, not a copy. Changes made through it change this message.
        return blockedUserId;
    }

    /**
     * Sets the blocked user id.
     *
     * @param blockedUserId
     *            the blockedUserId to set
     */
    public void setBlockedUserId(List<Integer> blockedUserId) {
        // Keeps the given list by reference. A caller that keeps using the list after setting it
        // shares it with this message.
        this.blockedUserId = blockedUserId;
    }

}
