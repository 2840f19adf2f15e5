/*
 * Extends Result with a mobile number and a list of ClubUserInfo. The list can be read back
 * through its getter, while the mobile number is only set and printed.
 */
package com.cmsc.cmmusic.common.model;

import java.util.List;

public final class MemberOpenPolicy extends Result {
	private String mobile;
	private List<ClubUserInfo> clubUserInfos;

	public final void setMobile(String value) {
		this.mobile = value;
	}

	public final List<ClubUserInfo> getClubUserInfos() {
		return this.clubUserInfos;
	}

	public final void setClubUserInfos(List<ClubUserInfo> value) {
		this.clubUserInfos = value;
	}

	public final String toString() {
		return "MemberOpenPolicy [mobile=" + mobile + ", clubUserInfos="
				+ clubUserInfos + ", getResCode()=" + getResCode()
				+ ", getResMsg()=" + getResMsg() + "]";
	}
}
