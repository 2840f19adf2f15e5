/*
 * Describes one group member entry as a ProtoEntity of six fields tagged @ProtoMember 1 to 6,
 * mixing Strings with the ints identity and t6svcid. Accessors read and write the fields directly,
 * and toString joins all six in declaration order.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class PGGetGroupMembersRsp extends ProtoEntity {

    @ProtoMember(1)
    private String uri;

    @ProtoMember(2)
    private String nickname;

    /**
     * An int, so an entry whose identity was never set reads 0.
     */
    @ProtoMember(3)
    private int identity;

    /**
     * Held as a String here, while other entries in this package keep a user id as an int.
     */
    @ProtoMember(4)
    private String userId;

    @ProtoMember(5)
    private int t6svcid;

    /**
     * A second nickname field beside nickname; the two are stored and printed independently.
     */
    @ProtoMember(6)
    private String iicnickname;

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

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getT6svcid() {
        return t6svcid;
    }

    public void setT6svcid(int t6svcid) {
        this.t6svcid = t6svcid;
    }

    public String getIicnickname() {
        return iicnickname;
    }

    public void setIicnickname(String iicnickname) {
        this.iicnickname = iicnickname;
    }

    @Override
    public String toString() {
        return "PGGetGroupMembersRsp [uri=" + uri + ", nickname=" + nickname
                + ", identity=" + identity + ", userId=" + userId + ", t6svcid=" + t6svcid
                + ", iicnickname=" + iicnickname + "]";
    }
}
