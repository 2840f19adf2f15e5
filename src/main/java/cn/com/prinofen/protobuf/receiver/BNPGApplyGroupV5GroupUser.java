/*
 * Describes one applicant in a group application notice as a ProtoEntity of three Strings, uri,
 * nickname and note, tagged @ProtoMember 1 to 3.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class BNPGApplyGroupV5GroupUser extends ProtoEntity {

    @ProtoMember(1)
    private String uri;

    @ProtoMember(2)
    private String nickname;

    @ProtoMember(3)
    private String note;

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

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public String toString() {
        // Unset fields print as null, e.g. note=null when no note was given.
        return "BNPGApplyGroupV5GroupUser [uri=" + uri + ", nickname=" + nickname + ", note=" + note
                + "]";
    }
}
