/*
 * Extends Result with one UserInfo, passed by reference through its getter and setter, alongside
 * the inherited code and message.
 */
package com.cmsc.cmmusic.common.model;

public final class UserInfoResult extends Result {
	private UserInfo userInfo;

	public final UserInfo getUserInfo() {
		return this.userInfo;
	}

	public final void setUserInfo(UserInfo value) {
		this.userInfo = value;
	}

	public final String toString() {
		return "UserInfoResult [userInfo=" + userInfo + ", getResCode()="
				+ getResCode() + ", getResMsg()=" + getResMsg() + "]";
	}
}
