/*
 * Holds a four-field protobuf message (an int status code, an int user id and two Strings) with
 * plain getters and setters and a toString for logging. Each field is identified by its
 * @ProtoMember number, not by its Java name or position.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class PermissionResponseV5RspArgs extends ProtoEntity {

    /**
     * Tags 1 to 4 happen to follow declaration order, but the number is what marks the field in
     * the encoding. A new field needs an unused number, and renumbering an existing one breaks its
     * pairing with the other side.
     */
    @ProtoMember(1)
    private int statusCode;

    @ProtoMember(2)
    private int userId;

    @ProtoMember(3)
    private String permission;

    @ProtoMember(4)
    private String ref;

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

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    @Override
    public String toString() {
        // Fields keep their Java defaults until set, so an unset String prints as "null" and an
        // unset int as 0.
        return "PermissionResponseV5RspArgs [statusCode=" + statusCode + ", userId=" + userId
                + ", permission=" + permission + ", ref=" + ref + "]";
    }
}
