package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class BNPGPresenceChangedV5GroupMember extends ProtoEntity {
	/**
	 * A null uri is left out when written, but an empty string is still written.
	 */
	@ProtoMember(1)
	private String uri;
	/*
	 * 用户状态：0：未激活，1：已经激活
	 */
	@ProtoMember(2)
	private int state;
	/**
	 * For the int fields in this class, 0 is also the value of a field that was never received. By
	 * value alone, state 0 or gender 0 cannot be told apart from absence. None of the listed
	 * identity values is 0.
	 */
	@ProtoMember(3)
	private String nickname;
	/*
	 * 该用户的最近一次登陆客户端设备
	 */
	@ProtoMember(4)
	private String clientType;
	/*
	 * 群内身份：
					1——群主
					2——管理员
					4——普通用户
	 */
	@ProtoMember(5)
	private int identity;
	/*
	 * 是否开启成员加人功能：0：不开启 ，1：开启
	 */
	@ProtoMember(6)
	private int enableMemberInvited;
	/*
	 * 性别：0：保密，1：男 ，2：女
	 */
	@ProtoMember(7)
	private int gender;
	@ProtoMember(8)
	private String portraitCrc;
	/*
	 * 用户所开通的彩信业务类型：
					1：彩信业务（Prinofen:SyncShowPage=yes / no）
					2：彩信红包业务（MobilePrinofen: Emotion=Y/N）
	 */
	@ProtoMember(9)
	private int svcid;
	/*
	 * 群组属性变化的用户是否为管理员：
					0：不是管理员
					1：是管理员
	 */
	@ProtoMember(10)
	private int modifyByAdmin;

	/**
	 * @return the modifyByAdmin
	 */
	public int getModifyByAdmin() {
		return modifyByAdmin;
	}

	/**
	 * @param modifyByAdmin
	 *            the modifyByAdmin to set
	 */
	public void setModifyByAdmin(int modifyByAdmin) {
		this.modifyByAdmin = modifyByAdmin;
	}

	/**
	 * @return the identity
	 */
	public int getIdentity() {
		return identity;
	}

	/**
	 * @param identity
	 *            the identity to set
	 */
	public void setIdentity(int identity) {
		this.identity = identity;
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
	 * @return the state
	 */
	public int getState() {
		return state;
	}

	/**
	 * @param state
	 *            the state to set
	 */
	public void setState(int state) {
		this.state = state;
	}

	/**
	 * @return the nickname
	 */
	public String getNickname() {
		return nickname;
	}

	/**
	 * @param nickname
	 *            the nickname to set
	 */
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	/**
	 * @return the clientType
	 */
	public String getClientType() {
		return clientType;
	}

	/**
	 * @param clientType
	 *            the clientType to set
	 */
	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	/**
	 * @return the enableMemberInvited
	 */
	public int getEnableMemberInvited() {
		return enableMemberInvited;
	}

	/**
	 * @param enableMemberInvited
	 *            the enableMemberInvited to set
	 */
	public void setEnableMemberInvited(int enableMemberInvited) {
		this.enableMemberInvited = enableMemberInvited;
	}

	/**
	 * @return the gender
	 */
	public int getGender() {
		return gender;
	}

	/**
	 * @param gender
	 *            the gender to set
	 */
	public void setGender(int gender) {
		this.gender = gender;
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
	 * @return the svcid
	 */
	public int getSvcid() {
		return svcid;
	}

	/**
	 * @param svcid
	 *            the svcid to set
	 */
	public void setSvcid(int svcid) {
		this.svcid = svcid;
	}

}
