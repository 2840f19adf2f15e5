/*
 * Extends Result with a list of MusicInfo and a counter string. The list has a getter, while the
 * counter is only set and printed, and nothing checks that the counter matches the list size.
 */
package com.cmsc.cmmusic.common.model;

import java.util.List;

public final class MusicListRsp extends Result {
	private String resCounter;
	private List<MusicInfo> musics;

	public final List<MusicInfo> getMusics() {
		return this.musics;
	}

	public final void setMusics(List<MusicInfo> value) {
		this.musics = value;
	}

	public final void setResCounter(String value) {
		this.resCounter = value;
	}

	public final String toString() {
		return "MusicListRsp [resCounter=" + resCounter + ", musics=" + musics
				+ ", getResCode()=" + getResCode() + ", getResMsg()="
				+ getResMsg() + "]";
	}
}
