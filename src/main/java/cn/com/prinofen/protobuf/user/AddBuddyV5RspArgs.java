/*
 * Holds the result of an add-buddy request: an int32 status code, a contacts version string, a
 * list of per-buddy results and an optional CertificationRspArgs verification. These are numbered
 * 1 to 4 as protobuf members.
 */
package cn.com.prinofen.protobuf.user;

import cn.com.prinofen.protobuf.account.CertificationRspArgs;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class AddBuddyV5RspArgs extends  ProtoEntity {

    @ProtoMember(1)
    private int                     statusCode;
    @ProtoMember(2)
    private String                  contactsVersion;
    @ProtoMember(3)
    private List<AddBuddyV5BuddyRsp> buddies;

    @ProtoMember(4)
    private CertificationRspArgs    verification;

    /**
     * Lists statusCode, contactsVersion and buddies, but not verification. The buddies list prints
     * through its own toString, and a null field shows as null.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AddBuddyV5RspArgs [statusCode=").append(statusCode).append(", contactsVersion=")
                .append(contactsVersion).append(", buddies=").append(buddies).append("]");
        return builder.toString();
    }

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

    /**
     * Stores the given list reference itself; AddBuddyV5RspArgsProtoBuilder.parseFrom appends
     * further parsed entries to whatever list is set here.
     */
    public void setBuddies(List<AddBuddyV5BuddyRsp> buddies) {
        this.buddies = buddies;
    }

    public List<AddBuddyV5BuddyRsp> getBuddies() {
        return this.buddies;
    }

    public CertificationRspArgs getVerification() {
        return verification;
    }

    public void setVerification(CertificationRspArgs verification) {
        this.verification = verification;
    }
}
