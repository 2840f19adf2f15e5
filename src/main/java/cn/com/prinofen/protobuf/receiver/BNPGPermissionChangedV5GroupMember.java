/*
 * Describes one member whose permission changed as a ProtoEntity of a String uri and the ints
 * userId and identity, tagged 1 to 3.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class BNPGPermissionChangedV5GroupMember extends ProtoEntity {

    @ProtoMember(1)
    private String uri;

    /**
     * userId and identity are ints, so an unset value reads 0 and cannot be told apart from a
     * stored 0.
     */
    @ProtoMember(2)
    private int userId;

    @ProtoMember(3)
    private int identity;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    @Override
    public String toString() {
        return "BNPGPermissionChangedV5GroupMember [uri=" + uri + ", userId=" + userId
                + ", identity=" + identity + "]";
    }
}
