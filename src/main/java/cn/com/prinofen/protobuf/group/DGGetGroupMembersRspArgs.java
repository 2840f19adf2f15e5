package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.io.Serializable;
import java.util.List;

/**
 * Reply carrying a group's member list. Its ProtoMember numbers must match
 * DGGetGroupMembersRspArgsProtoBuilder. Java serialization relies on the fixed serialVersionUID
 * below.
 */
public class DGGetGroupMembersRspArgs extends ProtoEntity implements Serializable {

	private static final long serialVersionUID = 5829083613579653913L;

	/**
	 * Values that may be carried in statusCode.
	 */
	public static final int SC_REQ_FORMAT_ERROR = 400;
	public static final int SC_NOT_DG_MEMBER = 403;
	public static final int SC_NOT_EXIST = 404;

	@ProtoMember(1)
	private int statusCode;

	@ProtoMember(2)
	private String uri;

	@ProtoMember(3)
	private String membersMajorVersion;

	@ProtoMember(4)
	private String membersMinorVersion;

	/**
	 * Repeated field in which each entry is one embedded DGGetGroupMembers message. Null means
	 * none were read or set, and null elements are skipped on write.
	 */
	@ProtoMember(5)
	private List<DGGetGroupMembers> members;

	@Override
	public String toString() {
		return "DGGetGroupMembersRspArgs [statusCode=" + statusCode + ", uri="
				+ uri + ", membersMajorVersion=" + membersMajorVersion
				+ ", membersMinorVersion=" + membersMinorVersion + ", members="
				+ members + "]";
	}

	/**
	 * @return the statusCode
	 */
	public int getStatusCode() {
		return statusCode;
	}

	/**
	 * @param statusCode
	 *            the statusCode to set
	 */
	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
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
	 * @return the members
	 */
	public List<DGGetGroupMembers> getMembers() {
		return members;
	}

	/**
	 * @param members
	 *            the members to set
	 */
	public void setMembers(List<DGGetGroupMembers> members) {
		this.members = members;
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
