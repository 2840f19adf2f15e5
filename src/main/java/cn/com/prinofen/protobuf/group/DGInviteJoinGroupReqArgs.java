/*
 * Holds an invite-to-group request: the target group URI and the list of users to invite.
 * DGInviteJoinGroupReqArgsProtoBuilder maps these to protobuf fields 1 and 2.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

/**
 *  d-邀请参加群请求
 */
public class DGInviteJoinGroupReqArgs extends ProtoEntity
{
	/**
	 * Field 1; it is read from wire tag 10, and a null value is left out of the encoded message.
	 */
	@ProtoMember(1)
	private String groupUri;
	
	/**
	 * Repeated field 2. While parsing, one element is appended per occurrence. The field stays
	 * null if none arrive, and null elements are skipped on write.
	 */
	@ProtoMember(2)
	private List<DGInviteJoinGroupRequestUser> groupUsers;

	@Override
	public String toString() {
		return "DGInviteJoinGroupReqArgs [groupUri=" + groupUri
				+ ", groupUsers=" + groupUsers + "]";
	}

	public String getGroupUri() {
		return groupUri;
	}

	public void setGroupUri(String groupUri) {
		this.groupUri = groupUri;
	}

	public List<DGInviteJoinGroupRequestUser> getGroupUsers() {
		return groupUsers;
	}

	public void setGroupUsers(List<DGInviteJoinGroupRequestUser> groupUsers) {
		this.groupUsers = groupUsers;
	}
	
}
