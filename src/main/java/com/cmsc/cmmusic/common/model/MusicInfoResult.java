/*
 * Wraps one MusicInfo with the result code and message inherited from Result, and the getter and
 * setter pass it by reference.
 */
package com.cmsc.cmmusic.common.model;

public final class MusicInfoResult extends Result {
	private MusicInfo musicInfo;

	public final MusicInfo getMusicInfo() {
		return this.musicInfo;
	}

	public final void setMusicInfo(MusicInfo value) {
		this.musicInfo = value;
	}

	public final String toString() {
		return "MusicInfoResult [musicInfo=" + musicInfo + ", getResCode()="
				+ getResCode() + ", getResMsg()=" + getResMsg() + "]";
	}
}
