/*
 * Holds the fields of a group-join invitation as a protobuf entity. Each annotated field number is
 * the number the paired builder uses for the tag it reads and writes, so type is field 1 and
 * groupGetPortraitHds is field 11. The builder fills the entity through the setters while parsing,
 * and reads it back through the getters when sizing and writing.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class BNInviteJoinGroupV5ReqArgs extends ProtoEntity {
	
	/**
	 * Starts as "InviteJoinGroup", so a newly built entity still sends this string as field 1;
	 * parsing replaces it only when field 1 is present in the input.
	 */
	@ProtoMember(1)
	private String type="InviteJoinGroup";

	@ProtoMember(2)
	private String   groupUri;
	
	@ProtoMember(3)
	private String   groupName;
	
	/**
	 * The int fields start at 0, and the builder leaves out a zero value unless the entity reports
	 * the field as set, so a sent 0 and an absent field are told apart only through that check.
	 */
	@ProtoMember(4)
	private int groupCategory;
	
	@ProtoMember(5)
	private String groupIntroduce;

	@ProtoMember(6)
	private int groupCurrentMemberCount;

	@ProtoMember(7)
	private int groupLimitMemberCount;
	
	@ProtoMember(8)
	private int groupValidType;

	@ProtoMember(9)
	private String inviterUri;

	@ProtoMember(10)
	private String inviterNickname;
	
	/**
	 * Field 11 is read and written as a string under tag 90 (11<<3 | 2), after the inviter fields.
	 */
	@ProtoMember(11)
	private String groupGetPortraitHds;
	
	public String getGroupGetPortraitHds() {
		return groupGetPortraitHds;
	}

	public void setGroupGetPortraitHds(String groupGetPortraitHds) {
		this.groupGetPortraitHds = groupGetPortraitHds;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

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

	public int getGroupCategory() {
		return groupCategory;
	}

	public void setGroupCategory(int groupCategory) {
		this.groupCategory = groupCategory;
	}

	public String getGroupIntroduce() {
		return groupIntroduce;
	}

	public void setGroupIntroduce(String groupIntroduce) {
		this.groupIntroduce = groupIntroduce;
	}

	public int getGroupCurrentMemberCount() {
		return groupCurrentMemberCount;
	}

	public void setGroupCurrentMemberCount(int groupCurrentMemberCount) {
		this.groupCurrentMemberCount = groupCurrentMemberCount;
	}

	public int getGroupLimitMemberCount() {
		return groupLimitMemberCount;
	}

	public void setGroupLimitMemberCount(int groupLimitMemberCount) {
		this.groupLimitMemberCount = groupLimitMemberCount;
	}

	public int getGroupValidType() {
		return groupValidType;
	}

	public void setGroupValidType(int groupValidType) {
		this.groupValidType = groupValidType;
	}

	public String getInviterUri() {
		return inviterUri;
	}

	public void setInviterUri(String inviterUri) {
		this.inviterUri = inviterUri;
	}

	public String getInviterNickname() {
		return inviterNickname;
	}

	public void setInviterNickname(String inviterNickname) {
		this.inviterNickname = inviterNickname;
	}

}
