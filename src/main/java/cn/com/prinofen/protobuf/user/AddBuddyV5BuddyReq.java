/*
 * Plain data holder for nine values. Each value is tied by @ProtoMember to a protobuf field number
 * from 1 to 9, and AddBuddyV5BuddyReqProtoBuilder uses those same numbers when parsing and
 * writing.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class AddBuddyV5BuddyReq extends ProtoEntity {
    /**
     * String members stay null until they are set, and the builder leaves null strings out of the
     * encoded message.
     */
    @ProtoMember(1)
    private String uri;
    @ProtoMember(2)
    private String localName;
    @ProtoMember(3)
    private String buddyLists;
    /**
     * The int members default to 0, and the builder writes a 0 only when hasValue reports that
     * field number.
     */
    @ProtoMember(4)
    private int onlineNotify;
    @ProtoMember(5)
    private String desc;
    @ProtoMember(6)
    private int exposeMobileNo;
    @ProtoMember(7)
    private int exposeName;
    /**
     * Field 8 is an int32 and field 9 is a string; the builder reads them with readInt32 and
     * readString respectively.
     */
    @ProtoMember(8)
    private int addBuddyPhraseId;
    @ProtoMember(9)
    private String addBuddyPhrase;

    /**
     * The accessors read and write the fields with no validation, so any string, including null,
     * and any int are accepted.
     */
    public String getLocalName() {
        return localName;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getBuddyLists() {
        return buddyLists;
    }

    public void setBuddyLists(String buddyLists) {
        this.buddyLists = buddyLists;
    }

    public int getOnlineNotify() {
        return onlineNotify;
    }

    public void setOnlineNotify(int onlineNotify) {
        this.onlineNotify = onlineNotify;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getExposeMobileNo() {
        return exposeMobileNo;
    }

    public void setExposeMobileNo(int exposeMobileNo) {
        this.exposeMobileNo = exposeMobileNo;
    }

    public int getExposeName() {
        return exposeName;
    }

    public void setExposeName(int exposeName) {
        this.exposeName = exposeName;
    }

    public int getAddBuddyPhraseId() {
        return addBuddyPhraseId;
    }

    public void setAddBuddyPhraseId(int addBuddyPhraseId) {
        this.addBuddyPhraseId = addBuddyPhraseId;
    }

    public String getAddBuddyPhrase() {
        return addBuddyPhrase;
    }

    public void setAddBuddyPhrase(String addBuddyPhrase) {
        this.addBuddyPhrase = addBuddyPhrase;
    }
}
