/*
 * Carries one album entry as seven strings, each set through its own setter. Nothing is validated
 * or converted, so every field stays null until set, and the values are read back only through
 * toString.
 */
package com.cmsc.cmmusic.common.model;

public final class AlbumInfo {
	private String albumId;
	private String name;
	private String description;
	private String language;
	private String singerName;
	private String singerId;
	private String imgUrl;

	public final void setAlbumId(String value) {
		this.albumId = value;
	}

	public final void setName(String value) {
		this.name = value;
	}

	public final void setDescription(String value) {
		this.description = value;
	}

	public final void setLanguage(String value) {
		this.language = value;
	}

	public final void setSingerName(String value) {
		this.singerName = value;
	}

	public final void setSingerId(String value) {
		this.singerId = value;
	}

	public final void setImgUrl(String value) {
		this.imgUrl = value;
	}

	/**
	 * Fields appear in declaration order, which keeps log lines lined up with the field list
	 * above.
	 */
	public final String toString() {
		return "AlbumInfo [albumId=" + albumId + ", name=" + name
				+ ", description=" + description + ", language=" + language
				+ ", singerName=" + singerName + ", singerId=" + singerId
				+ ", imgUrl=" + imgUrl + "]";
	}
}
