/*
 * Pairs two strings, userUri tagged 1 and userNickname tagged 2, on a ProtoEntity, each with a
 * getter and setter and both printed by toString.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class ApproveInviteJoinV5Req extends ProtoEntity {

    /**
     * Both fields start as null and the setters store values as given, with no check for empty
     * input.
     */
    @ProtoMember(1)
    private String userUri;

    @ProtoMember(2)
    private String userNickname;

    public String getUserUri() {
        return userUri;
    }

    public void setUserUri(String userUri) {
        this.userUri = userUri;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    @Override
    public String toString() {
        return "ApproveInviteJoinV5Req [userUri=" + userUri + ", userNickname=" + userNickname
                + "]";
    }
}
