/*
 * Holds a user URI and nickname under tags 1 and 2 for an invitation approval request; both
 * Strings stay null until set, and toString prints them as they are.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class BNApproveInviteJoinV5Req extends ProtoEntity {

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
        return "BNApproveInviteJoinV5Req [userUri=" + userUri + ", userNickname=" + userNickname
                + "]";
    }
}
