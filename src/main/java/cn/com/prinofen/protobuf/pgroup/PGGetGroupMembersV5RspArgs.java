/*
 * Carries a member-list reply: an int statusCode under tag 1 and a list of
 * PGGetGroupMembersGroupRsp entries under tag 2.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class PGGetGroupMembersV5RspArgs extends ProtoEntity {

    @ProtoMember(1)
    private int statusCode;

    @ProtoMember(2)
    private List<PGGetGroupMembersGroupRsp> groups;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public List<PGGetGroupMembersGroupRsp> getGroups() {
        return groups;
    }

    /**
     * Keeps the caller's list reference itself, not a copy, so later changes to that list show
     * through getGroups; the field stays null until this is called.
     */
    public void setGroups(List<PGGetGroupMembersGroupRsp> groups) {
        this.groups = groups;
    }

    @Override
    public String toString() {
        return "PGGetGroupMembersV5RspArgs [statusCode=" + statusCode + ", groups=" + groups + "]";
    }
}
