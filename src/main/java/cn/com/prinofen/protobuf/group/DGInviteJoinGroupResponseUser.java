/*
 * Holds two ints, statusCode tagged 1 and userId tagged 2, on a ProtoEntity, with getters, setters
 * and a toString.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class DGInviteJoinGroupResponseUser extends ProtoEntity {

    /**
     * Both fields here are primitive ints, so neither can be null; a new instance prints
     * statusCode=0, userId=0.
     */
    @ProtoMember(1)
    private int statusCode;

    @ProtoMember(2)
    private int userId;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "DGInviteJoinGroupResponseUser [statusCode=" + statusCode + ", userId=" + userId
                + "]";
    }
}
