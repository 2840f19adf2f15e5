/*
 * Holds a membership level and its description as strings that can be set but are read back only
 * through toString.
 */
package com.cmsc.cmmusic.common.model;

public final class ClubUserInfo {
	private String memLevel;
	private String memDesc;

	public final void setMemLevel(String value) {
		this.memLevel = value;
	}

	public final void setMemDesc(String value) {
		this.memDesc = value;
	}

	public final String toString() {
		return "ClubUserInfo [memLevel=" + memLevel + ", memDesc=" + memDesc
				+ "]";
	}
}
