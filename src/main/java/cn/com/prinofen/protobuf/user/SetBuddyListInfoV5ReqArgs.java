/*
 * Carries a buddy id (int, tag 1) and a buddy name (String, tag 2) as a protobuf message;
 * SetBuddyListInfoV5RspArgs repeats both names under tags 3 and 4, after a status code and a
 * contacts version.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class SetBuddyListInfoV5ReqArgs extends ProtoEntity {

    @ProtoMember(1)
    private int buddyId;

    @ProtoMember(2)
    private String buddyName;

    public int getBuddyId() {
        return buddyId;
    }

    public void setBuddyId(int buddyId) {
        this.buddyId = buddyId;
    }

    public String getBuddyName() {
        return buddyName;
    }

    public void setBuddyName(String buddyName) {
        this.buddyName = buddyName;
    }

    @Override
    public String toString() {
        return "SetBuddyListInfoV5ReqArgs [buddyId=" + buddyId + ", buddyName=" + buddyName + "]";
    }
}
