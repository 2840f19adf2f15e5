/*
 * Holds a user's profile as nine strings: ID, username, membership level, email, three image URLs,
 * a space URL and an mbUrl value. Only the membership level has a getter, so every other field is
 * visible only through toString. MVMonthPolicy and UserInfoResult each hold an instance.
 */
package com.cmsc.cmmusic.common.model;

public final class UserInfo {
	private String uid;
	private String username;
	private String memLevel;
	private String email;
	private String imageUrl;
	private String imageUrl2;
	private String imageUrl3;
	private String spaceUrl;
	private String mbUrl;

	public final void setUid(String value) {
		this.uid = value;
	}

	public final void setUsername(String value) {
		this.username = value;
	}

	/**
	 * Returns the level string exactly as set, or null if it was never set.
	 */
	public final String getMemLevel() {
		return this.memLevel;
	}

	public final void setMemLevel(String value) {
		this.memLevel = value;
	}

	public final void setEmail(String value) {
		this.email = value;
	}

	public final void setImageUrl(String value) {
		this.imageUrl = value;
	}

	public final void setImageUrl2(String value) {
		this.imageUrl2 = value;
	}

	public final void setImageUrl3(String value) {
		this.imageUrl3 = value;
	}

	public final void setSpaceUrl(String value) {
		this.spaceUrl = value;
	}

	public final void setMbUrl(String value) {
		this.mbUrl = value;
	}

	public final String toString() {
		return "UserInfo [uid=" + uid + ", username=" + username + ", memLevel="
				+ memLevel + ", email=" + email + ", imageUrl=" + imageUrl
				+ ", imageUrl2=" + imageUrl2 + ", imageUrl3=" + imageUrl3
				+ ", spaceUrl=" + spaceUrl + ", mbUrl=" + mbUrl + "]";
	}
}
