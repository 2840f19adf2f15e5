/*
 * Carries a join-group notice: the group's URI and name plus the joining member's URI, ID,
 * nickname, major version, portrait CRC and presence, all as strings declared as protobuf members
 * 1 to 8. The class only holds the values, with no validation, and each field stays null until
 * set.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

/** 加入群消息 */
public class BNDGJoinGroupReqArgs extends ProtoEntity {
    /** 群URI */
    @ProtoMember(1)
    private String groupUri;

    /** 群名称 */
    @ProtoMember(2)
    private String groupName;

    /** 加入群者URI */
    @ProtoMember(3)
    private String groupMemberUri;

    /** 加入群者ID */
    @ProtoMember(4)
    private String groupMemberId;

    /** 加入群者昵称 */
    @ProtoMember(5)
    private String groupMemberNickname;

    /** 加入群者的专属版本号 */
    @ProtoMember(6)
    private String groupMemberMajorVersion;

    /** 加入群者头像的CRC */
    @ProtoMember(7)
    private String groupProtraitCrc;

    /** 加入群者的状态 */
    @ProtoMember(8)
    private String groupPresence;

    @Override
    public String toString() {
        // Includes all eight fields; unset ones print as null.
        return "BNDGJoinGroup [groupUri=" + groupUri + ", groupName=" + groupName + ", groupMemberUri=" + groupMemberUri + ", groupMemberId=" + groupMemberId
                + ", groupMemberNickname=" + groupMemberNickname + ", groupMemberMajorVersion=" + groupMemberMajorVersion + ", groupProtraitCrc=" + groupProtraitCrc
                + ", groupPresence=" + groupPresence + "]";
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

    public String getGroupMemberUri() {
        return groupMemberUri;
    }

    public void setGroupMemberUri(String groupMemberUri) {
        this.groupMemberUri = groupMemberUri;
    }

    /**
     * The member's ID and URI are independent fields, and nothing here keeps them consistent.
     */
    public String getGroupMemberId() {
        return groupMemberId;
    }

    public void setGroupMemberId(String groupMemberId) {
        this.groupMemberId = groupMemberId;
    }

    public String getGroupMemberNickname() {
        return groupMemberNickname;
    }

    public void setGroupMemberNickname(String groupMemberNickname) {
        this.groupMemberNickname = groupMemberNickname;
    }

    /**
     * The version is kept as an opaque string; no parsing or comparison happens here.
     */
    public String getGroupMemberMajorVersion() {
        return groupMemberMajorVersion;
    }

    public void setGroupMemberMajorVersion(String groupMemberMajorVersion) {
        this.groupMemberMajorVersion = groupMemberMajorVersion;
    }

    /**
     * The CRC is stored as text rather than as a number, and nothing here checks it against
     * portrait data.
     */
    public String getGroupProtraitCrc() {
        return groupProtraitCrc;
    }

    public void setGroupProtraitCrc(String groupProtraitCrc) {
        this.groupProtraitCrc = groupProtraitCrc;
    }

    public String getGroupPresence() {
        return groupPresence;
    }

    /**
     * Presence is free text; the setter accepts any string, including null.
     */
    public void setGroupPresence(String groupPresence) {
        this.groupPresence = groupPresence;
    }
}
