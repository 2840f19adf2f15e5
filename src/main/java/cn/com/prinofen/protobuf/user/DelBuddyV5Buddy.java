/*
 * Carries an int userId (tag 1) and an int deleteBoth (tag 2) as a ProtoEntity; deleteBoth is a
 * plain int, so any value is accepted and an unset one reads 0.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class DelBuddyV5Buddy extends ProtoEntity {

    @ProtoMember(1)
    private int userId;

    @ProtoMember(2)
    private int deleteBoth;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getDeleteBoth() {
        return deleteBoth;
    }

    public void setDeleteBoth(int deleteBoth) {
        this.deleteBoth = deleteBoth;
    }

    @Override
    public String toString() {
        return "DelBuddyV5Buddy [userId=" + userId + ", deleteBoth=" + deleteBoth + "]";
    }
}
