/*
 * Carries one track's details as sixteen strings: IDs, a count, the price, names, three validity
 * values, five directory strings and a Dolby flag. Nothing is parsed or checked, so each field
 * stays null until set. The singer ID, the album and singer picture directories, the crbt listen
 * directory, the lyric directory and the Dolby flag have setters only and appear just in toString.
 */
package com.cmsc.cmmusic.common.model;

public final class MusicInfo {
	private String musicId;
	/**
	 * The count is kept as a string, so callers must parse it before doing any arithmetic.
	 */
	private String count;
	private String crbtValidity;
	/**
	 * The price is also raw text, with no currency or number handling here.
	 */
	private String price;
	private String songName;
	private String singerId;
	private String singerName;
	private String ringValidity;
	private String songValidity;
	private String albumPicDir;
	private String singerPicDir;
	private String crbtListenDir;
	private String ringListenDir;
	private String songListenDir;
	private String lrcDir;
	/**
	 * The Dolby flag is a string as well, and this class never interprets it.
	 */
	private String hasDolby;

	public final void setHasDolby(String value) {
		this.hasDolby = value;
	}

	public final String getRingValidity() {
		return this.ringValidity;
	}

	public final void setRingValidity(String value) {
		this.ringValidity = value;
	}

	public final String getSongValidity() {
		return this.songValidity;
	}

	public final void setSongValidity(String value) {
		this.songValidity = value;
	}

	public final void setAlbumPicDir(String value) {
		this.albumPicDir = value;
	}

	public final void setSingerPicDir(String value) {
		this.singerPicDir = value;
	}

	public final void setCrbtListenDir(String value) {
		this.crbtListenDir = value;
	}

	public final String getRingListenDir() {
		return this.ringListenDir;
	}

	public final void setRingListenDir(String value) {
		this.ringListenDir = value;
	}

	public final String getSongListenDir() {
		return this.songListenDir;
	}

	public final void setSongListenDir(String value) {
		this.songListenDir = value;
	}

	public final void setLrcDir(String value) {
		this.lrcDir = value;
	}

	public final void setSingerId(String value) {
		this.singerId = value;
	}

	public final String getMusicId() {
		return this.musicId;
	}

	public final void setMusicId(String value) {
		this.musicId = value;
	}

	public final String getCount() {
		return this.count;
	}

	public final void setCount(String value) {
		this.count = value;
	}

	public final String getCrbtValidity() {
		return this.crbtValidity;
	}

	public final void setCrbtValidity(String value) {
		this.crbtValidity = value;
	}

	public final String getPrice() {
		return this.price;
	}

	public final void setPrice(String value) {
		this.price = value;
	}

	public final String getSongName() {
		return this.songName;
	}

	public final void setSongName(String value) {
		this.songName = value;
	}

	public final String getSingerName() {
		return this.singerName;
	}

	public final void setSingerName(String value) {
		this.singerName = value;
	}

	/**
	 * Prints all sixteen fields in declaration order, including the set-only ones, so this is the
	 * only way to see those after they are set.
	 */
	public final String toString() {
		return "MusicInfo [musicId=" + musicId + ", count=" + count
				+ ", crbtValidity=" + crbtValidity + ", price=" + price
				+ ", songName=" + songName + ", singerId=" + singerId
				+ ", singerName=" + singerName + ", ringValidity="
				+ ringValidity + ", songValidity=" + songValidity
				+ ", albumPicDir=" + albumPicDir + ", singerPicDir="
				+ singerPicDir + ", crbtListenDir=" + crbtListenDir
				+ ", ringListenDir=" + ringListenDir + ", songListenDir="
				+ songListenDir + ", lrcDir=" + lrcDir + ", hasDolby="
				+ hasDolby + "]";
	}
}
