/*
 * Carries an approve-invite-join request: a type string, group and inviter details, a list of
 * ApproveInviteJoinV5Req user entries and an approval advice, numbered as ProtoMember fields 1 to
 * 8. Every field except type starts null, and ApproveInviteJoinV5ReqArgsProtoBuilder writes only
 * the non-null ones.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class ApproveInviteJoinV5ReqArgs extends ProtoEntity {

    /**
     * Defaults to "ApproveInviteJoin", so field 1 is written even when no setter runs; parsing a
     * field 1 overwrites it.
     */
    @ProtoMember(1)
    private String type = "ApproveInviteJoin";
    @ProtoMember(2)
    private String groupUri;
    @ProtoMember(3)
    private String groupName;
    @ProtoMember(4)
    private String inviterUri;
    @ProtoMember(5)
    private String inviterNickname;
    @ProtoMember(6)
    private String inviterRemark;
    /**
     * Stays null until it is set, or until parsing meets the first field 7, which creates the
     * list; each parsed entry is appended in wire order.
     */
    @ProtoMember(7)
    private List<ApproveInviteJoinV5Req> users;

    /**
     * Numbered 8 though it is declared after the list, so it is written after all user entries.
     */
    @ProtoMember(8)
    private String approveAdvice;

    public String getApproveAdvice() {
        return approveAdvice;
    }

    public void setApproveAdvice(String approveAdvice) {
        this.approveAdvice = approveAdvice;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public String getGroupUri() {
        return groupUri;
    }

    public void setGroupUri(String groupUri) {
        this.groupUri = groupUri;
    }


    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }


    public String getInviterUri() {
        return inviterUri;
    }

    public void setInviterUri(String inviterUri) {
        this.inviterUri = inviterUri;
    }


    public String getInviterNickname() {
        return inviterNickname;
    }

    public void setInviterNickname(String inviterNickname) {
        this.inviterNickname = inviterNickname;
    }


    public String getInviterRemark() {
        return inviterRemark;
    }

    public void setInviterRemark(String inviterRemark) {
        this.inviterRemark = inviterRemark;
    }


    public List<ApproveInviteJoinV5Req> getUsers() {
        return users;
    }

    public void setUsers(List<ApproveInviteJoinV5Req> users) {
        this.users = users;
    }


}
