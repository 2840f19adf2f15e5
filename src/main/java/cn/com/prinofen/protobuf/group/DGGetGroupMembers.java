/*
 * Pairs an int userId, tagged 1, with a string uri, tagged 2, on a ProtoEntity, each with a plain
 * getter and setter.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class DGGetGroupMembers extends ProtoEntity {

    /**
     * A primitive int, so it starts at 0 rather than null when only uri has been set.
     */
    @ProtoMember(1)
    private int userId;

    @ProtoMember(2)
    private String uri;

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

    @Override
    public String toString() {
        return "DGGetGroupMembers [userId=" + userId + ", uri=" + uri + "]";
    }
}
