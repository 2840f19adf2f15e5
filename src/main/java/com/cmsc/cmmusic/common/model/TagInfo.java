/*
 * Holds one tag entry as five strings: ID, name, description, image URL and a child flag. All have
 * setters only and are shown only by toString.
 */
package com.cmsc.cmmusic.common.model;

public final class TagInfo {
	private String tagId;
	private String name;
	private String description;
	private String imgUrl;
	/**
	 * Stored as whatever string the caller passes; this class never turns it into a boolean.
	 */
	private String hasChild;

	public final void setTagId(String value) {
		this.tagId = value;
	}

	public final void setName(String value) {
		this.name = value;
	}

	public final void setDescription(String value) {
		this.description = value;
	}

	public final void setImgUrl(String value) {
		this.imgUrl = value;
	}

	public final void setHasChild(String value) {
		this.hasChild = value;
	}

	public final String toString() {
		return "TagInfo [tagId=" + tagId + ", name=" + name + ", description="
				+ description + ", imgUrl=" + imgUrl + ", hasChild="
				+ hasChild + "]";
	}
}
