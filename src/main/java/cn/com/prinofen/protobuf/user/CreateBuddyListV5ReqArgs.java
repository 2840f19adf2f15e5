/*
 * Holds the single string field 1 of a create-buddy-list request; it stays null until set, and the
 * builder then omits it.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class CreateBuddyListV5ReqArgs extends ProtoEntity {
    @ProtoMember(1)
    private String buddyListName;

    public void setBuddyListName(String value) {
        buddyListName = value;
    }

    public String getBuddyListName() {
        return buddyListName;
    }
}
