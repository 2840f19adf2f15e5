/*
 * Holder for four values sent as protobuf fields: groupUri is field 1, applyUserUri field 2, the
 * int approveAdvice field 3 and note field 4. The ProtoMember numbers, not the declaration order,
 * decide the order in which PGHandleApplicationReqProtoBuilder writes them.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class PGHandleApplicationReq extends ProtoEntity {

	@ProtoMember(2)
	private String applyUserUri;
	@ProtoMember(3)
	private int approveAdvice;
	@ProtoMember(4)
	private String note;
	@ProtoMember(1)
	private String groupUri;

	public String getApplyUserUri() {
		return applyUserUri;
	}

	public void setApplyUserUri(String value) {
		this.applyUserUri = value;
	}

	public int getApproveAdvice() {
		return approveAdvice;
	}

	public void setApproveAdvice(int value) {
		this.approveAdvice = value;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String value) {
		this.note = value;
	}

	public String getGroupUri() {
		return groupUri;
	}

	public void setGroupUri(String value) {
		this.groupUri = value;
	}
}
