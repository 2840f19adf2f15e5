/*
 * Holds the six fields of a BNPGExitGroupV5ReqArgs message as a ProtoEntity, numbered 1 to 6 by
 * ProtoMember to match BNPGExitGroupV5ReqArgsProtoBuilder. The strings default to null and are
 * left out of the output. The two ints default to 0.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class BNPGExitGroupV5ReqArgs  extends ProtoEntity
{
	@ProtoMember(1)
	private String groupUri;
	
	@ProtoMember(2)
	private String groupExitMemberUri;
	
	/**
	 * Field 3 is a plain int. A value of 0 is written only when hasValue(3) is true, so otherwise
	 * a 0 looks the same as an absent field.
	 */
	@ProtoMember(3)
	private int groupExitUserId;
	
	@ProtoMember(4)
	private String groupExitMemberNickname;
	
	/**
	 * Field 5 follows the same rule as field 3, with its zero value written only when hasValue(5)
	 * is true.
	 */
	@ProtoMember(5)
	private int groupExitMemberIdentity;
	
	@ProtoMember(6)
	private String groupMemberListMajorVersion;

	public String getGroupUri() {
		return groupUri;
	}

	public void setGroupUri(String groupUri) {
		this.groupUri = groupUri;
	}

	public String getGroupExitMemberUri() {
		return groupExitMemberUri;
	}

	public void setGroupExitMemberUri(String groupExitMemberUri) {
		this.groupExitMemberUri = groupExitMemberUri;
	}

	public int getGroupExitUserId() {
		return groupExitUserId;
	}

	public void setGroupExitUserId(int groupExitUserId) {
		this.groupExitUserId = groupExitUserId;
	}

	public String getGroupExitMemberNickname() {
		return groupExitMemberNickname;
	}

	public void setGroupExitMemberNickname(String groupExitMemberNickname) {
		this.groupExitMemberNickname = groupExitMemberNickname;
	}

	public int getGroupExitMemberIdentity() {
		return groupExitMemberIdentity;
	}

	public void setGroupExitMemberIdentity(int groupExitMemberIdentity) {
		this.groupExitMemberIdentity = groupExitMemberIdentity;
	}

	public String getGroupMemberListMajorVersion() {
		return groupMemberListMajorVersion;
	}

	public void setGroupMemberListMajorVersion(String groupMemberListMajorVersion) {
		this.groupMemberListMajorVersion = groupMemberListMajorVersion;
	}
}
