/*
 * Plain data holder for twenty protobuf fields, numbered 1 to 20 by @ProtoMember: seven are int
 * and thirteen are String. Each number is the field number that
 * BNAsynPGGetGroupInfoV5GroupProtoBuilder reads and writes. The class only stores values through
 * its getters and setters and does no checking or conversion.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class BNAsynPGGetGroupInfoV5Group extends ProtoEntity {
	/**
	 * Int fields default to 0. The builder writes them when nonzero or when hasValue reports the
	 * field number, so a 0 set through the setter can be left out.
	 */
	@ProtoMember(1)
	private int statusCode;
	/**
	 * String fields default to null, and the builder leaves out any null string, so unset strings
	 * produce no bytes.
	 */
	@ProtoMember(2)
	private String attributesVersion;
	@ProtoMember(3)
	private String uri;
	@ProtoMember(4)
	private String name;
	@ProtoMember(5)
	private String category;
	@ProtoMember(6)
	private String introduce;
	@ProtoMember(7)
	private String bulletin;
	@ProtoMember(8)
	private String portraitCrc;
	/**
	 * searchable and joinApprovedType are strings as well, carried without interpretation.
	 */
	@ProtoMember(9)
	private String searchable;
	@ProtoMember(10)
	private String joinApprovedType;
	/**
	 * Nothing here relates currentMemberCount to limitMemberCount; either may hold any int32.
	 */
	@ProtoMember(11)
	private int currentMemberCount;
	@ProtoMember(12)
	private int limitMemberCount;
	/**
	 * Accessors prefix get/set to the field name. That gives getSetGroupPortraitHds here, and for
	 * the next field getGetGroupPortraitHds and setGetGroupPortraitHds.
	 */
	@ProtoMember(13)
	private String setGroupPortraitHds;
	@ProtoMember(14)
	private String getGroupPortraitHds;
	/**
	 * Times are kept as strings exactly as set or read from the wire; nothing here parses or
	 * validates them.
	 */
	@ProtoMember(15)
	private String createTime;
	@ProtoMember(16)
	private String destroyTime;
	@ProtoMember(17)
	private int groupRank;
	@ProtoMember(18)
	private int maxRank;
	@ProtoMember(19)
	private int groupType;
	/**
	 * Stored as an int, not a boolean, so any int32 value passes through unchanged.
	 */
	@ProtoMember(20)
	private int enableMemberInvited;

	/**
	 * 返回码
	 * @return
	 */
	public int getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	/**
	 * 属性版本号
	 * @return
	 */
	public String getAttributesVersion() {
		return attributesVersion;
	}

	public void setAttributesVersion(String attributesVersion) {
		this.attributesVersion = attributesVersion;
	}

	/**
	 * 群Uri
	 * @return
	 */
	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	/**
	 * 群名称
	 * @return
	 */
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 群分类
	 * @return
	 */
	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	/**
	 * 群简介
	 * @return
	 */
	public String getIntroduce() {
		return introduce;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	/**
	 * 群公告
	 * @return
	 */
	public String getBulletin() {
		return bulletin;
	}

	public void setBulletin(String bulletin) {
		this.bulletin = bulletin;
	}

	/**
	 * 群头像CRC
	 * @return
	 */
	public String getPortraitCrc() {
		return portraitCrc;
	}

	public void setPortraitCrc(String portraitCrc) {
		this.portraitCrc = portraitCrc;
	}

	public String getSearchable() {
		return searchable;
	}

	public void setSearchable(String searchable) {
		this.searchable = searchable;
	}

	public String getJoinApprovedType() {
		return joinApprovedType;
	}

	public void setJoinApprovedType(String joinApprovedType) {
		this.joinApprovedType = joinApprovedType;
	}

	/**
	 * 当前人数
	 * @return
	 */
	public int getCurrentMemberCount() {
		return currentMemberCount;
	}

	public void setCurrentMemberCount(int currentMemberCount) {
		this.currentMemberCount = currentMemberCount;
	}

	/**
	 * 最大人数
	 * @return
	 */
	public int getLimitMemberCount() {
		return limitMemberCount;
	}

	public void setLimitMemberCount(int limitMemberCount) {
		this.limitMemberCount = limitMemberCount;
	}

	public String getSetGroupPortraitHds() {
		return setGroupPortraitHds;
	}

	public void setSetGroupPortraitHds(String setGroupPortraitHds) {
		this.setGroupPortraitHds = setGroupPortraitHds;
	}

	public String getGetGroupPortraitHds() {
		return getGroupPortraitHds;
	}

	public void setGetGroupPortraitHds(String getGroupPortraitHds) {
		this.getGroupPortraitHds = getGroupPortraitHds;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getDestroyTime() {
		return destroyTime;
	}

	public void setDestroyTime(String destroyTime) {
		this.destroyTime = destroyTime;
	}

	/**
	 * 群员的权限
	 * @return
	 */
	public int getGroupRank() {
		return groupRank;
	}

	public void setGroupRank(int groupRank) {
		this.groupRank = groupRank;
	}

	/**
	 * 群组内部的最大权限
	 * @return
	 */
	public int getMaxRank() {
		return maxRank;
	}

	public void setMaxRank(int maxRank) {
		this.maxRank = maxRank;
	}

	/**
	 * 群类型
	 * @return
	 */
	public int getGroupType() {
		return groupType;
	}

	public void setGroupType(int groupType) {
		this.groupType = groupType;
	}

	/**
	 * 是否允许成员邀请
	 * @return
	 */
	public int getEnableMemberInvited() {
		return enableMemberInvited;
	}

	public void setEnableMemberInvited(int enableMemberInvited) {
		this.enableMemberInvited = enableMemberInvited;
	}
}
