package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class BNPGPresenceChangedV5Group extends ProtoEntity {
	@ProtoMember(1)
	private String uri;
	@ProtoMember(2)
	private String groupAttributesVersion;
	@ProtoMember(3)
	private String name;
	@ProtoMember(4)
	private String category;
	@ProtoMember(5)
	private String introduce;
	@ProtoMember(6)
	private String bulletin;
	@ProtoMember(7)
	private String portraitCrc;
	/**
	 * An int field that is absent from the input reads as 0, the same as an explicit 0.
	 */
	@ProtoMember(8)
	private int enableSearched;
	@ProtoMember(9)
	private int validType;
	/**
	 * Repeated field: parsing appends one member per occurrence, in wire order. It stays null when
	 * the message carried no members, so callers must check for null and not only for an empty
	 * list.
	 */
	@ProtoMember(10)
	private List<BNPGPresenceChangedV5GroupMember> memberList;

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
	 * @return the groupAttributesVersion
	 */
	public String getGroupAttributesVersion() {
		return groupAttributesVersion;
	}

	/**
	 * @param groupAttributesVersion
	 *            the groupAttributesVersion to set
	 */
	public void setGroupAttributesVersion(String groupAttributesVersion) {
		this.groupAttributesVersion = groupAttributesVersion;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the category
	 */
	public String getCategory() {
		return category;
	}

	/**
	 * @param category
	 *            the category to set
	 */
	public void setCategory(String category) {
		this.category = category;
	}

	/**
	 * @return the introduce
	 */
	public String getIntroduce() {
		return introduce;
	}

	/**
	 * @param introduce
	 *            the introduce to set
	 */
	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	/**
	 * @return the bulletin
	 */
	public String getBulletin() {
		return bulletin;
	}

	/**
	 * @param bulletin
	 *            the bulletin to set
	 */
	public void setBulletin(String bulletin) {
		this.bulletin = bulletin;
	}

	/**
	 * @return the portraitCrc
	 */
	public String getPortraitCrc() {
		return portraitCrc;
	}

	/**
	 * @param portraitCrc
	 *            the portraitCrc to set
	 */
	public void setPortraitCrc(String portraitCrc) {
		this.portraitCrc = portraitCrc;
	}

	/**
	 * @return the enableSearched
	 */
	public int getEnableSearched() {
		return enableSearched;
	}

	/**
	 * @param enableSearched
	 *            the enableSearched to set
	 */
	public void setEnableSearched(int enableSearched) {
		this.enableSearched = enableSearched;
	}

	/**
	 * @return the validType
	 */
	public int getValidType() {
		return validType;
	}

	/**
	 * @param validType
	 *            the validType to set
	 */
	public void setValidType(int validType) {
		this.validType = validType;
	}

	/**
	 * @return the memberList
	 */
	public List<BNPGPresenceChangedV5GroupMember> getMemberList() {
		return memberList;
	}

	/**
	 * @param memberList
	 *            the memberList to set
	 */
	public void setMemberList(List<BNPGPresenceChangedV5GroupMember> memberList) {
		this.memberList = memberList;
	}

}
