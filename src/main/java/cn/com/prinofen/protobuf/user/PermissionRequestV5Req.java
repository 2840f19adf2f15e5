/*
 * Pairs an int userId (tag 1) with a String permission (tag 2) as a ProtoEntity, the same layout
 * as RequestEvent and PermissionRequestV5Rsp, so values can be copied across with one getter and
 * setter call per field.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class PermissionRequestV5Req extends ProtoEntity {

    @ProtoMember(1)
    private int userId;

    @ProtoMember(2)
    private String permission;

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

    @Override
    public String toString() {
        return "PermissionRequestV5Req [userId=" + userId + ", permission=" + permission + "]";
    }
}
