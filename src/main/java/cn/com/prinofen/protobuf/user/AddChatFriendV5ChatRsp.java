/*
 * Carries an int userId (tag 1) and a String uri (tag 2) as a ProtoEntity; unlike
 * DelBuddyV5BuddyRsp it has no statusCode, and its accessors store and return values unchecked.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class AddChatFriendV5ChatRsp extends ProtoEntity {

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
        return "AddChatFriendV5ChatRsp [userId=" + userId + ", uri=" + uri + "]";
    }
}
