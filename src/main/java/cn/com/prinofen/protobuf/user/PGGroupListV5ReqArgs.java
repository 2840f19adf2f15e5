/*
 * Holds two optional strings, a version and a group-list group type, which
 * PGGroupListV5ReqArgsProtoBuilder writes as protobuf fields 1 and 2; a null field is left out of
 * the output.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class PGGroupListV5ReqArgs extends ProtoEntity {

    @ProtoMember(2)
    private String groupListGrouptype;
    @ProtoMember(1)
    private String version;

    @Override
    public String toString() {
        return "PGGroupListV5ReqArgs [version=" + version + ", groupListGrouptype=" + groupListGrouptype + "]";
    }

    public String getGroupListGrouptype() {
        return groupListGrouptype;
    }

    public void setGroupListGrouptype(String value) {
        groupListGrouptype = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        version = value;
    }
}
