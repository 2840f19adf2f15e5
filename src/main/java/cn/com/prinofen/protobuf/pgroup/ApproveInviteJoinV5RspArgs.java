/*
 * Holds an approve-invite-join response: an int status code, a group URI and a list of
 * ApproveInviteJoinV5Rsp user entries, as ProtoMember fields 1 to 3. statusCode starts at 0 and
 * the other two at null until set.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class ApproveInviteJoinV5RspArgs extends ProtoEntity {

    @ProtoMember(1)
    private int statusCode;
    @ProtoMember(2)
    private String groupUri;
    /**
     * The list is stored as passed to setUsers, and getUsers returns that same reference.
     */
    @ProtoMember(3)
    private List<ApproveInviteJoinV5Rsp> users;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }


    public String getGroupUri() {
        return groupUri;
    }

    public void setGroupUri(String groupUri) {
        this.groupUri = groupUri;
    }


    public List<ApproveInviteJoinV5Rsp> getUsers() {
        return users;
    }

    public void setUsers(List<ApproveInviteJoinV5Rsp> users) {
        this.users = users;
    }


}
