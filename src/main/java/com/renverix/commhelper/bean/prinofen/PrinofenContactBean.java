/*
 * Mutable record of one Prinofen contact: userId, nickName, localName, mobile, iconUrl,
 * feelingTips and uri, all Strings that default to null. The accessors pass values straight
 * through. Nothing here links localName to nickName, so choosing which one to display is left to
 * callers.
 */
package com.renverix.commhelper.bean.prinofen;

/**
 * 飞信好友
 */
public class PrinofenContactBean {

	private String userId;
	private String nickName;
	private String localName;
	private String mobile;
	private String iconUrl;
	private String feelingTips;
	private String uri;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getLocalName() {
		return localName;
	}

	public void setLocalName(String localName) {
		this.localName = localName;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getFeelingTips() {
		return feelingTips;
	}

	public void setFeelingTips(String feelingTips) {
		this.feelingTips = feelingTips;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}
}
