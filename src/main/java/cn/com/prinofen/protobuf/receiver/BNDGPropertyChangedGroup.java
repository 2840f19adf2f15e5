/*
 * Carries one changed group's properties as five strings, each tagged with the protobuf field
 * number that BNDGPropertyChangedGroupProtoBuilder reads and writes. Every field starts null and
 * stays null until it is set or parsed.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class BNDGPropertyChangedGroup extends ProtoEntity {

	/**
	 * Field numbers 1 to 5 follow declaration order and must match the tag constants in the
	 * builder, such as 10 for field 1 and 42 for field 5.
	 */
	@ProtoMember(1)
	private String groupUri;

	@ProtoMember(2)
	private String groupVersion;

	@ProtoMember(3)
	private String groupName;

	@ProtoMember(4)
	private String groupMemberMajorVersion;

	@ProtoMember(5)
	private String groupMemberMinorVersion;

	/**
	 * Prints null for any field that was never set.
	 */
	public String toString() {
		return "BNDGPropertyChangedGroup [groupUri=" + groupUri
				+ ", groupVersion=" + groupVersion + ", groupName=" + groupName
				+ ", groupMemberMajorVersion=" + groupMemberMajorVersion
				+ ", groupMemberMinorVersion=" + groupMemberMinorVersion + "]";
	}

	public String getGroupUri() {
		return groupUri;
	}

	public void setGroupUri(String groupUri) {
		this.groupUri = groupUri;
	}

	public String getGroupVersion() {
		return groupVersion;
	}

	public void setGroupVersion(String groupVersion) {
		this.groupVersion = groupVersion;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getGroupMemberMajorVersion() {
		return groupMemberMajorVersion;
	}

	public void setGroupMemberMajorVersion(String groupMemberMajorVersion) {
		this.groupMemberMajorVersion = groupMemberMajorVersion;
	}

	public String getGroupMemberMinorVersion() {
		return groupMemberMinorVersion;
	}

	public void setGroupMemberMinorVersion(String groupMemberMinorVersion) {
		this.groupMemberMinorVersion = groupMemberMinorVersion;
	}

}
