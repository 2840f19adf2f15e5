/*
 * Holds one user of an invitation approval as a ProtoEntity with a String uri and nickname under
 * tags 1 and 2, read and written through plain accessors.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class BNPGApproveInviteJoinV5User extends ProtoEntity {

    @ProtoMember(1)
    private String uri;

    @ProtoMember(2)
    private String nickname;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public String toString() {
        return "BNPGApproveInviteJoinV5User [uri=" + uri + ", nickname=" + nickname + "]";
    }
}
