/*
 * Holds the seven values of one member entry as a ProtoEntity. The ProtoMember numbers 1 to 7 are
 * the field numbers that BNPGDeleteMemberV5MemberProtoBuilder reads and writes.
 * BNPGDeleteMemberV5ReqArgs carries a list of these entries.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class BNPGDeleteMemberV5Member extends ProtoEntity
{
	@ProtoMember(1)
	private String groupUri;
	
	@ProtoMember(2)
	private String groupName;
	
	@ProtoMember(3)
	private String uri;
	
	/**
	 * userId is a primitive int, so an unset value reads as 0. The builder writes it only when it
	 * is nonzero or when hasValue(4) is true.
	 */
	@ProtoMember(4)
	private int userId;
	
	@ProtoMember(5)
	private String adminUri;
	
	@ProtoMember(6)
	private String adminName;
	
	@ProtoMember(7)
	private String memberListMajorVersion;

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

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getAdminUri() {
		return adminUri;
	}

	public void setAdminUri(String adminUri) {
		this.adminUri = adminUri;
	}

	public String getAdminName() {
		return adminName;
	}

	public void setAdminName(String adminName) {
		this.adminName = adminName;
	}

	public String getMemberListMajorVersion() {
		return memberListMajorVersion;
	}

	public void setMemberListMajorVersion(String memberListMajorVersion) {
		this.memberListMajorVersion = memberListMajorVersion;
	}
}
