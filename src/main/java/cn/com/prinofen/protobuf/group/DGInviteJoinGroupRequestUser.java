/*
 * Pairs an int userId, tagged 1, with a string nickname, tagged 2, on a ProtoEntity, each reached
 * through a getter and setter.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class DGInviteJoinGroupRequestUser extends ProtoEntity {

    /**
     * Defaults to 0, while nickname defaults to null, so a new instance prints userId=0,
     * nickname=null.
     */
    @ProtoMember(1)
    private int userId;

    @ProtoMember(2)
    private String nickname;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public String toString() {
        return "DGInviteJoinGroupRequestUser [userId=" + userId + ", nickname=" + nickname + "]";
    }
}
