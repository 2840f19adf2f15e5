/*
 * Carries a group list notice: a String type and version under tags 1 and 2 and a list of
 * BNPGGroupListReq entries under tag 3, each holding a uri and identity.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class BNPGGroupListV5ReqArgs extends ProtoEntity {

    @ProtoMember(1)
    private String type;

    @ProtoMember(2)
    private String version;

    /**
     * Stored as the caller's reference; it reads null until setGroups runs, and toString then
     * prints groups=null.
     */
    @ProtoMember(3)
    private List<BNPGGroupListReq> groups;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<BNPGGroupListReq> getGroups() {
        return groups;
    }

    public void setGroups(List<BNPGGroupListReq> groups) {
        this.groups = groups;
    }

    @Override
    public String toString() {
        return "BNPGGroupListV5ReqArgs [type=" + type + ", version=" + version
                + ", groups=" + groups + "]";
    }
}
