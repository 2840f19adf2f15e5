/*
 * Extends Result with a mobile number and a list of SongMonthInfo. Its toString prints only these
 * two fields and leaves out the inherited code and message.
 */
package com.cmsc.cmmusic.common.model;

import java.util.List;

public final class SongOpenPolicy extends Result {
	private String mobile;
	private List<SongMonthInfo> songMonthInfos;

	public final void setMobile(String value) {
		this.mobile = value;
	}

	public final List<SongMonthInfo> getSongMonthInfos() {
		return this.songMonthInfos;
	}

	public final void setSongMonthInfos(List<SongMonthInfo> value) {
		this.songMonthInfos = value;
	}

	public final String toString() {
		return "SongOpenPolicy [mobile=" + mobile + ", songMonthInfos="
				+ songMonthInfos + "]";
	}
}
