package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

/**
 * Reply to a create-group request. The ProtoMember numbers must match the field numbers in
 * DGCreateGroupRspArgsProtoBuilder, which reads and writes these fields by hand.
 */
public class DGCreateGroupRspArgs extends ProtoEntity {
	/**
	 * Values that may be carried in statusCode.
	 */
	public static final int SC_MORETHAN_CREATE_LIMIT = 522;
	public static final int SC_CONTAIN_SENSITIVE = 406;
	public static final int SC_MORETHAN_DG_MEMBER_LIMIT = 409;
	
	/**
	 * The builder writes a status of 0 only when hasValue reports field 1 as set. It never writes
	 * a null string below.
	 */
	@ProtoMember(1)
	private int statusCode;
	
	@ProtoMember(2)
	private String groupListVersion;
	
	@ProtoMember(3)
	private String groupUri;
	
	@ProtoMember(4)
	private String groupVersion;
	
	@ProtoMember(5)
	private String groupMemberMajorVersion;
	
	@ProtoMember(6)
	private String groupMemberMinorVersion;



	@Override
	public String toString() {
		return "DGCreateGroupResponse [statusCode=" + statusCode
				+ ", groupListVersion=" + groupListVersion + ", groupUri="
				+ groupUri + ", groupVersion=" + groupVersion
				+ ", groupMemberMajorVersion=" + groupMemberMajorVersion
				+ ", groupMemberMinorVersion=" + groupMemberMinorVersion
				+ "]";
	}

	/**
	 * @return the statusCode
	 */
	public int getStatusCode() {
		return statusCode;
	}

	/**
	 * @param statusCode the statusCode to set
	 */
	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	/**
	 * @return the groupListVersion
	 */
	public String getGroupListVersion() {
		return groupListVersion;
	}

	/**
	 * @param groupListVersion the groupListVersion to set
	 */
	public void setGroupListVersion(String groupListVersion) {
		this.groupListVersion = groupListVersion;
	}

	/**
	 * @return the groupUri
	 */
	public String getGroupUri() {
		return groupUri;
	}

	/**
	 * @param groupUri the groupUri to set
	 */
	public void setGroupUri(String groupUri) {
		this.groupUri = groupUri;
	}

	/**
	 * @return the groupVersion
	 */
	public String getGroupVersion() {
		return groupVersion;
	}

	/**
	 * @param groupVersion the groupVersion to set
	 */
	public void setGroupVersion(String groupVersion) {
		this.groupVersion = groupVersion;
	}

	/**
	 * @return the groupMemberMajorVersion
	 */
	public String getGroupMemberMajorVersion() {
		return groupMemberMajorVersion;
	}

	/**
	 * @param groupMemberMajorVersion the groupMemberMajorVersion to set
	 */
	public void setGroupMemberMajorVersion(String groupMemberMajorVersion) {
		this.groupMemberMajorVersion = groupMemberMajorVersion;
	}

	/**
	 * @return the groupMemberMinorVersion
	 */
	public String getGroupMemberMinorVersion() {
		return groupMemberMinorVersion;
	}

	/**
	 * @param groupMemberMinorVersion the groupMemberMinorVersion to set
	 */
	public void setGroupMemberMinorVersion(String groupMemberMinorVersion) {
		this.groupMemberMinorVersion = groupMemberMinorVersion;
	}
	
	
}
