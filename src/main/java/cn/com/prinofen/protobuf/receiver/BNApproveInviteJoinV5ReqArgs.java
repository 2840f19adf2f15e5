/*
 * Carries an invite-join approval request as a plain entity: the group uri and name, the inviter's
 * uri, nickname and remark, and a list of BNPGApproveInviteJoinV5User entries. These are numbered
 * 1 to 6 by @ProtoMember and accessed through getters and setters.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class BNApproveInviteJoinV5ReqArgs extends ProtoEntity {
	@ProtoMember(1)
	private String groupUri;
	@ProtoMember(2)
	private String groupName;
	@ProtoMember(3)
	private String groupInviterUri;
	@ProtoMember(4)
	private String groupInviterNickname;		
	/**
	 * 邀请人的备注名
	 */
	@ProtoMember(5)
	private String groupInviterRemark;
	/**
	 * Field 6 holds several users and stays null until a list is set.
	 */
	@ProtoMember(6)
	private List<BNPGApproveInviteJoinV5User> groupUserList;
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
	public String getGroupInviterUri() {
		return groupInviterUri;
	}
	public void setGroupInviterUri(String groupInviterUri) {
		this.groupInviterUri = groupInviterUri;
	}
	public String getGroupInviterNickname() {
		return groupInviterNickname;
	}
	public void setGroupInviterNickname(String groupInviterNickname) {
		this.groupInviterNickname = groupInviterNickname;
	}
	public String getGroupInviterRemark() {
		return groupInviterRemark;
	}
	public void setGroupInviterRemark(String groupInviterRemark) {
		this.groupInviterRemark = groupInviterRemark;
	}
	/**
	 * Returns the stored list itself, so changes made through it are seen by this entity;
	 * setGroupUserList likewise keeps the caller's list.
	 */
	public List<BNPGApproveInviteJoinV5User> getGroupUserList() {
		return groupUserList;
	}
	public void setGroupUserList(List<BNPGApproveInviteJoinV5User> groupUserList) {
		this.groupUserList = groupUserList;
	}
	
}
