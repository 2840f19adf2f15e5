/*
 * Plain entity holding six optional string fields about the client, numbered 1 to 6 for protobuf
 * serialization, plus a toString that lists every field.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class Reg2V5RspClient extends ProtoEntity {
	/**
	 * 公网IP
	 */
	@ProtoMember(1)
	private String publicIp;

	/**
	 * 登陆地
	 */
	@ProtoMember(2)
	private String loginPlace;

	/**
	 * 上次登陆IP
	 */
	@ProtoMember(3)
	private String lastLoginIp;

	/**
	 * 上次登陆地
	 */
	@ProtoMember(4)
	private String lastLoginPlace;

	/**
	 * 上次登陆时间
	 */
	@ProtoMember(5)
	private String lastLoginTime;

	/**
	 * 本次登陆时间
	 */
	@ProtoMember(6)
	private String currentLoginTime;

	@Override
	public String toString() {
		// Null fields appear as the text "null" in the output.
		return "Reg2V5RspClient [publicIp=" + publicIp + ", loginPlace="
				+ loginPlace + ", lastLoginIp=" + lastLoginIp
				+ ", lastLoginPlace=" + lastLoginPlace + ", lastLoginTime="
				+ lastLoginTime + ", currentLoginTime=" + currentLoginTime
				+ "]";
	}

	public String getPublicIp() {
		return publicIp;
	}

	public void setPublicIp(String publicIp) {
		this.publicIp = publicIp;
	}

	public String getLoginPlace() {
		return loginPlace;
	}

	public void setLoginPlace(String loginPlace) {
		this.loginPlace = loginPlace;
	}

	public String getLastLoginIp() {
		return lastLoginIp;
	}

	public void setLastLoginIp(String lastLoginIp) {
		this.lastLoginIp = lastLoginIp;
	}

	public String getLastLoginPlace() {
		return lastLoginPlace;
	}

	public void setLastLoginPlace(String lastLoginPlace) {
		this.lastLoginPlace = lastLoginPlace;
	}

	public String getLastLoginTime() {
		return lastLoginTime;
	}

	public void setLastLoginTime(String lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	public String getCurrentLoginTime() {
		return currentLoginTime;
	}

	public void setCurrentLoginTime(String currentLoginTime) {
		this.currentLoginTime = currentLoginTime;
	}

}
