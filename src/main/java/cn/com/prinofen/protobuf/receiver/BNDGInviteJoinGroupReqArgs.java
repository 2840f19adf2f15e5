/*
 * Describes a group invitation: an integer state code plus strings for the group's URI, name,
 * current and maximum member counts, and the inviter's URI and nickname. The fields map to
 * protobuf members 1 to 7, and BNDGInviteJoinGroupReqArgsProtoBuilder reads and writes them
 * through these accessors.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

/** 群邀请消息 */
public class BNDGInviteJoinGroupReqArgs extends ProtoEntity {
    /** 邀请详细状态 */
    @ProtoMember(1)
    private int inviteStateCode;

    /** 群URI */
    @ProtoMember(2)
    private String inviteGroupUri;

    /** 群名称 */
    @ProtoMember(3)
    private String inviteGroupName;

    /** 群当前人数 */
    @ProtoMember(4)
    private String inviteGroupCurrentMemberCount;

    /** 群成员上限 */
    @ProtoMember(5)
    private String inviteGroupLimitMemberCount;

    /** 邀请人URI */
    @ProtoMember(6)
    private String inviteInviterUri;

    /** 邀请人名称 */
    @ProtoMember(7)
    private String inviteInviterNickname;

    @Override
    public String toString() {
        // Lists all seven fields, with unset strings rendered as null.
        return "BNDGInviteJoinGroup [inviteStateCode=" + inviteStateCode + ", inviteGroupUri=" + inviteGroupUri + ", inviteGroupName=" + inviteGroupName
                + ", inviteGroupCurrentMemberCount=" + inviteGroupCurrentMemberCount + ", inviteGroupLimitMemberCount=" + inviteGroupLimitMemberCount
                + ", inviteInviterUri=" + inviteInviterUri + ", inviteInviterNickname=" + inviteInviterNickname + "]";
    }

    /**
     * As a primitive int, the state code reads 0 when never set; the builder writes a zero code
     * only when hasValue(1) is true.
     */
    public int getInviteStateCode() {
        return inviteStateCode;
    }

    public void setInviteStateCode(int inviteStateCode) {
        this.inviteStateCode = inviteStateCode;
    }

    public String getInviteGroupUri() {
        return inviteGroupUri;
    }

    public void setInviteGroupUri(String inviteGroupUri) {
        this.inviteGroupUri = inviteGroupUri;
    }

    public String getInviteGroupName() {
        return inviteGroupName;
    }

    public void setInviteGroupName(String inviteGroupName) {
        this.inviteGroupName = inviteGroupName;
    }

    /**
     * Member counts are held as strings rather than numbers, so no range or format check applies
     * here.
     */
    public String getInviteGroupCurrentMemberCount() {
        return inviteGroupCurrentMemberCount;
    }

    public void setInviteGroupCurrentMemberCount(String inviteGroupCurrentMemberCount) {
        this.inviteGroupCurrentMemberCount = inviteGroupCurrentMemberCount;
    }

    /**
     * The limit is a separate string from the current count, and nothing here compares the two.
     */
    public String getInviteGroupLimitMemberCount() {
        return inviteGroupLimitMemberCount;
    }

    public void setInviteGroupLimitMemberCount(String inviteGroupLimitMemberCount) {
        this.inviteGroupLimitMemberCount = inviteGroupLimitMemberCount;
    }

    public String getInviteInviterUri() {
        return inviteInviterUri;
    }

    public void setInviteInviterUri(String inviteInviterUri) {
        this.inviteInviterUri = inviteInviterUri;
    }

    public String getInviteInviterNickname() {
        return inviteInviterNickname;
    }

    public void setInviteInviterNickname(String inviteInviterNickname) {
        this.inviteInviterNickname = inviteInviterNickname;
    }
}
