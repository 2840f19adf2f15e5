/*
 * Holds a String userId (tag 1), an int statusCode (tag 2) and a String errorReason (tag 3) as a
 * ProtoEntity.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class DelBuddyV5BuddyRsp extends ProtoEntity {

    /**
     * userId is a String here, though DelBuddyV5Buddy holds it as an int, so comparing the two
     * needs Integer.parseInt or String.valueOf, and parseInt throws NumberFormatException on null.
     */
    @ProtoMember(1)
    private String userId;

    @ProtoMember(2)
    private int statusCode;

    @ProtoMember(3)
    private String errorReason;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getErrorReason() {
        return errorReason;
    }

    public void setErrorReason(String errorReason) {
        this.errorReason = errorReason;
    }

    @Override
    public String toString() {
        return "DelBuddyV5BuddyRsp [userId=" + userId + ", statusCode=" + statusCode
                + ", errorReason=" + errorReason + "]";
    }
}
