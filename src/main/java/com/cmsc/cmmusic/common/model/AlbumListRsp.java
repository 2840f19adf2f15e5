/*
 * Pairs the result code and message inherited from Result with a counter string and a list of
 * AlbumInfo entries.
 */
package com.cmsc.cmmusic.common.model;

import java.util.List;

public final class AlbumListRsp extends Result {
	private String resCounter;
	private List<AlbumInfo> albumInfos;

	public final void setResCounter(String value) {
		this.resCounter = value;
	}

	public final void setAlbumInfos(List<AlbumInfo> value) {
		this.albumInfos = value;
	}

	/**
	 * Reads the code and message through the inherited getters, so they print after the list.
	 */
	public final String toString() {
		return "AlbumListRsp [resCounter=" + resCounter + ", albumInfos="
				+ albumInfos + ", getResCode()=" + getResCode()
				+ ", getResMsg()=" + getResMsg() + "]";
	}
}
