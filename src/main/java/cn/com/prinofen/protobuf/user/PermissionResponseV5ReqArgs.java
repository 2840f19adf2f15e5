/*
 * Carries an int userId (tag 1), a String permission (tag 2) and a String ref (tag 3) as a
 * ProtoEntity. This is the PermissionRequestV5Req layout plus ref, and it is identical in tags and
 * types to ResponseEvent.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class PermissionResponseV5ReqArgs extends ProtoEntity {

    @ProtoMember(1)
    private int userId;

    @ProtoMember(2)
    private String permission;

    @ProtoMember(3)
    private String ref;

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
        // An unset ref or permission prints as null, and an unset userId prints as 0.
        return "PermissionResponseV5ReqArgs [userId=" + userId + ", permission=" + permission
                + ", ref=" + ref + "]";
    }
}
