/*
 * Holds an add-buddy application as a ProtoEntity of seven fields tagged @ProtoMember 1 to 7: the
 * ints userId and type, and Strings for uri, desc, time and the phrase id and text. Accessors read
 * and write the fields directly.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class BNAddBuddyApplicationV5ReqArgs extends ProtoEntity {

    /**
     * An int, so an application without a set userId reads 0.
     */
    @ProtoMember(1)
    private int userId;

    @ProtoMember(2)
    private String uri;

    @ProtoMember(3)
    private String desc;

    /**
     * An int code that this class does not interpret; unset it reads 0.
     */
    @ProtoMember(4)
    private int type;

    /**
     * The time is kept as a String; no format is parsed or checked here.
     */
    @ProtoMember(5)
    private String time;

    /**
     * The phrase id and the phrase text are independent Strings; setting one does not fill in the
     * other.
     */
    @ProtoMember(6)
    private String addbuddyPhraseId;

    @ProtoMember(7)
    private String addbuddyPhrase;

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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAddbuddyPhraseId() {
        return addbuddyPhraseId;
    }

    public void setAddbuddyPhraseId(String addbuddyPhraseId) {
        this.addbuddyPhraseId = addbuddyPhraseId;
    }

    public String getAddbuddyPhrase() {
        return addbuddyPhrase;
    }

    public void setAddbuddyPhrase(String addbuddyPhrase) {
        this.addbuddyPhrase = addbuddyPhrase;
    }

    @Override
    public String toString() {
        return "BNAddBuddyApplicationV5ReqArgs [userId=" + userId + ", uri=" + uri
                + ", desc=" + desc + ", type=" + type + ", time=" + time
                + ", addbuddyPhraseId=" + addbuddyPhraseId + ", addbuddyPhrase=" + addbuddyPhrase
                + "]";
    }
}
