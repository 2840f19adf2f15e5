/*
 * Carries the outcome of a group invitation: the group URI, an int join result, and the invitee's
 * and inviter's URIs and nicknames. The @ProtoMember numbers 1 to 6 match the field numbers that
 * BNPGInviteJoinResultV5ReqArgsProtoBuilder reads and writes. The getters and setters store and
 * return values without checks.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

/**
 * Bnpg群成员添加,添加成员入群结果.
 */
public class BNPGInviteJoinResultV5ReqArgs extends ProtoEntity {

    /**
     * A new instance starts with all strings null and groupJoinResult 0. The builder omits null
     * strings on write.
     */
    public BNPGInviteJoinResultV5ReqArgs(){}

    /**
     * 群组.
     */
    @ProtoMember(1)
    private String groupUri;

    /**
     * 加入结果.
     */
    @ProtoMember(2)
    private int groupJoinResult;

    /**
     * 被邀请人URI.
     */
    @ProtoMember(3)
    private String groupInviteeUri;

    /**
     * 被邀请人昵称.
     */
    @ProtoMember(4)
    private String groupInviteeNickname;

    /**
     * 邀请人URI.
     */
    @ProtoMember(5)
    private String groupInviterUri;

    /**
     * 邀请人昵称.
     */
    @ProtoMember(6)
    private String groupInviterNickname;


    /**
     * Attribute.
     */
    public String getGroupUri() {
        return groupUri;
    }


    /**
     * Attribute.
     */
    public void setGroupUri(String groupUri) {
        this.groupUri = groupUri;
    }

    /**
     * Attribute.
     */
    public int getGroupJoinResult() {
        return groupJoinResult;
    }


    /**
     * Attribute.
     */
    public void setGroupJoinResult(int groupJoinResult) {
        // The builder writes a result of 0 only when hasValue(2) is true, so a 0 set here alone
        // may be left off the wire and read back as the default 0.
        this.groupJoinResult = groupJoinResult;
    }

    /**
     * Attribute.
     */
    public String getGroupInviteeUri() {
        return groupInviteeUri;
    }


    /**
     * Attribute.
     */
    public void setGroupInviteeUri(String groupInviteeUri) {
        this.groupInviteeUri = groupInviteeUri;
    }

    /**
     * Attribute.
     */
    public String getGroupInviteeNickname() {
        return groupInviteeNickname;
    }


    /**
     * Attribute.
     */
    public void setGroupInviteeNickname(String groupInviteeNickname) {
        this.groupInviteeNickname = groupInviteeNickname;
    }

    /**
     * Attribute.
     */
    public String getGroupInviterUri() {
        return groupInviterUri;
    }


    /**
     * Attribute.
     */
    public void setGroupInviterUri(String groupInviterUri) {
        this.groupInviterUri = groupInviterUri;
    }

    /**
     * Attribute.
     */
    public String getGroupInviterNickname() {
        return groupInviterNickname;
    }


    /**
     * Attribute.
     */
    public void setGroupInviterNickname(String groupInviterNickname) {
        this.groupInviterNickname = groupInviterNickname;
    }

}
