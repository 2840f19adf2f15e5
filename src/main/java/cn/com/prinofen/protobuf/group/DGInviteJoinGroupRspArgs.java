/*
 * Holds the reply to an invite-to-group request. It carries an overall statusCode, the group URI
 * and a per-user result list, mapped to protobuf fields 1, 2 and 3 by
 * DGInviteJoinGroupRspArgsProtoBuilder. The SC_ constants are values meant for statusCode.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class DGInviteJoinGroupRspArgs extends ProtoEntity {
	
	/** 群不存在 */
	public static final int SC_DG_NOT_EXIST = 404;
	/** 不是群成员 */
	public static final int SC_NOT_DG_MEMBER = 403;
	/** 邀请用户个数超过上限 */
	public static final int SC_MORETHAN_INVITED_TIMES = 522;
	/** 超过群人数上限 */
	public static final int SC_MORETHAN_MEMBER_LIMIT = 409;
	
	/**
	 * Field 1; the SC_ constants above are values for it. The builder omits a zero value unless
	 * hasValue(1) reports it as present.
	 */
	@ProtoMember(1)
	private int statusCode;
	
	/**
	 * Field 2; a null value is omitted when encoding.
	 */
	@ProtoMember(2)
	private String groupUri;
	
	/**
	 * Field 3 holds one result per invited user, each with its own statusCode and userId. The list
	 * stays null if the message had none.
	 */
	@ProtoMember(3)
	private List<DGInviteJoinGroupResponseUser> groupUsers;

	@Override
	public String toString() {
		return "DGInviteJoinGroupRspArgs [statusCode=" + statusCode
				+ ", groupUri=" + groupUri + ", groupUsers=" + groupUsers + "]";
	}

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

	public List<DGInviteJoinGroupResponseUser> getGroupUsers() {
		return groupUsers;
	}

	public void setGroupUsers(
			List<DGInviteJoinGroupResponseUser> groupUsers) {
		this.groupUsers = groupUsers;
	}
	
}
