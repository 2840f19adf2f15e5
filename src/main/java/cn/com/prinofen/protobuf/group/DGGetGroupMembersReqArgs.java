package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

/**
 * Request for a group's member list. The ProtoMember numbers 1 to 3 must match the field numbers
 * in DGGetGroupMembersReqArgsProtoBuilder. Here uri is field 1, while in the reply it is field 2.
 */
public class DGGetGroupMembersReqArgs extends ProtoEntity {
	@ProtoMember(1)
	private String uri;

	@ProtoMember(2)
	private String membersMajorVersion;

	@ProtoMember(3)
	private String membersMinorVersion;

	@Override
	public String toString() {
		return "DGGetGroupMembersReqArgs [uri=" + uri
				+ ", membersMajorVersion=" + membersMajorVersion
				+ ", membersMinorVersion=" + membersMinorVersion + "]";
	}

	/**
	 * @return the uri
	 */
	public String getUri() {
		return uri;
	}

	/**
	 * @param uri
	 *            the uri to set
	 */
	public void setUri(String uri) {
		this.uri = uri;
	}

	/**
	 * @return the membersMajorVersion
	 */
	public String getMembersMajorVersion() {
		return membersMajorVersion;
	}

	/**
	 * @param membersMajorVersion
	 *            the membersMajorVersion to set
	 */
	public void setMembersMajorVersion(String membersMajorVersion) {
		this.membersMajorVersion = membersMajorVersion;
	}

	/**
	 * @return the membersMinorVersion
	 */
	public String getMembersMinorVersion() {
		return membersMinorVersion;
	}

	/**
	 * @param membersMinorVersion
	 *            the membersMinorVersion to set
	 */
	public void setMembersMinorVersion(String membersMinorVersion) {
		this.membersMinorVersion = membersMinorVersion;
	}

}
