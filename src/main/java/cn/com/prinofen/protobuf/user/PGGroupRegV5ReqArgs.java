/*
 * Carries a list of PGGroupRegGroupReq entries, written as repeated protobuf field 1; a null list
 * writes no entries, and parsing creates the list on the first entry.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class PGGroupRegV5ReqArgs extends ProtoEntity {

    @ProtoMember(1)
    private List<PGGroupRegGroupReq> groups;

    @Override
    public String toString() {
        return "PGGroupRegV5ReqArgs [groups=" + groups + "]";
    }

    public List<PGGroupRegGroupReq> getGroups() {
        return groups;
    }

    public void setGroups(List<PGGroupRegGroupReq> value) {
        groups = value;
    }
}
