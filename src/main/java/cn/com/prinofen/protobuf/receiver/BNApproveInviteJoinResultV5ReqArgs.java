/*
 * Carries an invite-join approval result as a plain entity: seven fields, numbered 1 to 7 by
 * @ProtoMember to match the field numbers BNApproveInviteJoinResultV5ReqArgsProtoBuilder uses on
 * the wire, each read and set through a getter and setter.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class BNApproveInviteJoinResultV5ReqArgs extends ProtoEntity {
	/**
	 * Null string fields are left out when written.
	 */
	@ProtoMember(1)
	private String groupUri;
	/**
	 * The only numeric field; since an unset int reads as 0, the builder tells an explicit 0 apart
	 * through hasValue(2) rather than through this value.
	 */
	@ProtoMember(2)
	private int approveResult;
	@ProtoMember(3)
	private String approverUri;
	@ProtoMember(4)
	private String approverNickname;
	@ProtoMember(5)
	private String inviterUri;
	@ProtoMember(6)
	private String inviterNickname;
	@ProtoMember(7)
	private String approveNote;
	public String getGroupUri() {
		return groupUri;
	}
	public void setGroupUri(String groupUri) {
		this.groupUri = groupUri;
	}
	public int getApproveResult() {
		return approveResult;
	}
	public void setApproveResult(int approveResult) {
		this.approveResult = approveResult;
	}
	public String getApproverUri() {
		return approverUri;
	}
	public void setApproverUri(String approverUri) {
		this.approverUri = approverUri;
	}
	public String getApproverNickname() {
		return approverNickname;
	}
	public void setApproverNickname(String approverNickname) {
		this.approverNickname = approverNickname;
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
	public String getApproveNote() {
		return approveNote;
	}
	public void setApproveNote(String approveNote) {
		this.approveNote = approveNote;
	}
}
