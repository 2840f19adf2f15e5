/*
 * Carries an int userId (tag 1) with a String localName (tag 2) as a ProtoEntity.
 * AddToBlacklistV5BlackedRsp holds both too but moves userId to tag 3, so the tag numbers of the
 * two classes do not line up.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class AddToBlacklistV5BlackedReq extends ProtoEntity {

    @ProtoMember(1)
    private int userId;

    @ProtoMember(2)
    private String localName;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getLocalName() {
        return localName;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    @Override
    public String toString() {
        return "AddToBlacklistV5BlackedReq [userId=" + userId + ", localName=" + localName + "]";
    }
}
