/*
 * Carries an int userId (tag 1) and an int version (tag 2) as a ProtoEntity. GetContactInfoV5Rsp
 * stores version as a String, so the value needs conversion between the two.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class GetContactInfoV5Req extends ProtoEntity {

    @ProtoMember(1)
    private int userId;

    @ProtoMember(2)
    private int version;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "GetContactInfoV5Req [userId=" + userId + ", version=" + version + "]";
    }
}
