/*
 * Carries the arguments of an approval result as protobuf fields 1 to 7: group uri, result code,
 * approver uri and nickname, applicant uri and nickname, and a note. The result code is a plain
 * int compared against the two constants. The other six are strings that stay null when unset.
 * BNPGApproveResultReqArgsProtoBuilder reads and writes it.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

/**
 * 审批结果请求参数(V5)
 */
public class BNPGApproveResultReqArgs extends ProtoEntity {
	/**
	 * 审批通过
	 */
	public static final int APPROVE_RESULT_ACCEPT = 1;
	/**
	 * 审批拒绝
	 */
	public static final int APPROVE_RESULT_REFUSED = 2;
	/**
	 * 群URI
	 */
	@ProtoMember(1)
	private String authorizeGroupUri;
	/**
	 * 审批结果 accept = 1 审批通过 refused = 2 审批拒绝
	 */
	@ProtoMember(2)
	private int authorizeApproveResult;
	/**
	 * 审批人URI
	 */
	@ProtoMember(3)
	private String authorizeApproverUri;
	/**
	 * 审批人昵称
	 */
	@ProtoMember(4)
	private String authorizeApproverNickname;
	/**
	 * 申请人URI
	 */
	@ProtoMember(5)
	private String authorizeApplicantUri;
	/**
	 * 申请人昵称
	 */
	@ProtoMember(6)
	private String authorizeApplicantNickname;
	/**
	 * 审批备注
	 */
	@ProtoMember(7)
	private String authorizeApproveNote;

	public BNPGApproveResultReqArgs() {
	}

	/**
	 * Null until set. A null value is left off the wire rather than written as empty.
	 */
	public String getAuthorizeGroupUri() {
		return authorizeGroupUri;
	}

	public void setAuthorizeGroupUri(String authorizeGroupUri) {
		this.authorizeGroupUri = authorizeGroupUri;
	}

	/**
	 * Returns 0 when never set, which is neither APPROVE_RESULT_ACCEPT (1) nor
	 * APPROVE_RESULT_REFUSED (2).
	 */
	public int getAuthorizeApproveResult() {
		return authorizeApproveResult;
	}

	/**
	 * Stores any int. Nothing here limits it to 1 or 2, and the builder writes it as given.
	 */
	public void setAuthorizeApproveResult(int authorizeApproveResult) {
		this.authorizeApproveResult = authorizeApproveResult;
	}

	public String getAuthorizeApproverUri() {
		return authorizeApproverUri;
	}

	public void setAuthorizeApproverUri(String authorizeApproverUri) {
		this.authorizeApproverUri = authorizeApproverUri;
	}

	public String getAuthorizeApproverNickname() {
		return authorizeApproverNickname;
	}

	public void setAuthorizeApproverNickname(String authorizeApproverNickname) {
		this.authorizeApproverNickname = authorizeApproverNickname;
	}

	public String getAuthorizeApplicantUri() {
		return authorizeApplicantUri;
	}

	public void setAuthorizeApplicantUri(String authorizeApplicantUri) {
		this.authorizeApplicantUri = authorizeApplicantUri;
	}

	public String getAuthorizeApplicantNickname() {
		return authorizeApplicantNickname;
	}

	public void setAuthorizeApplicantNickname(String authorizeApplicantNickname) {
		this.authorizeApplicantNickname = authorizeApplicantNickname;
	}

	public String getAuthorizeApproveNote() {
		return authorizeApproveNote;
	}

	public void setAuthorizeApproveNote(String authorizeApproveNote) {
		this.authorizeApproveNote = authorizeApproveNote;
	}

}
