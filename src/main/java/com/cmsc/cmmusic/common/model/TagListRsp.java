/*
 * Extends Result with a counter and a list of TagInfo. Both are only set, and the setter stores
 * the list reference it is given.
 */
package com.cmsc.cmmusic.common.model;

import java.util.List;

public final class TagListRsp extends Result {
	private String resCounter;
	private List<TagInfo> tagInfos;

	public final void setResCounter(String value) {
		this.resCounter = value;
	}

	public final void setTagInfos(List<TagInfo> value) {
		this.tagInfos = value;
	}

	public final String toString() {
		return "TagListRsp [resCounter=" + resCounter + ", tagInfos="
				+ tagInfos + ", getResCode()=" + getResCode()
				+ ", getResMsg()=" + getResMsg() + "]";
	}
}
