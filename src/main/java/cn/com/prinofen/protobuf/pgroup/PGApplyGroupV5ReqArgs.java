/*
 * Holds the arguments of a group application request as a ProtoEntity: three Strings, uri,
 * nickname and desc, tagged @ProtoMember 1 to 3, with plain accessors and a toString that lists
 * them.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class PGApplyGroupV5ReqArgs extends ProtoEntity {

    @ProtoMember(1)
    private String uri;

    @ProtoMember(2)
    private String nickname;

    @ProtoMember(3)
    private String desc;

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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        // Fields go in unchecked, so an unset one prints as the text null, e.g. uri=null.
        return "PGApplyGroupV5ReqArgs [uri=" + uri + ", nickname=" + nickname + ", desc=" + desc
                + "]";
    }
}
