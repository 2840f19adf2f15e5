/*
 * Adds a list of ToneInfo2 entries to the result code and message from Result, and the getter and
 * setter pass the same list reference through.
 */
package com.cmsc.cmmusic.common.model;

import java.util.List;

public final class CrbtListRsp extends Result {
	private List<ToneInfo2> toneInfos;

	public final List<ToneInfo2> getToneInfos() {
		return this.toneInfos;
	}

	public final void setToneInfos(List<ToneInfo2> value) {
		this.toneInfos = value;
	}

	public final String toString() {
		return "CrbtListRsp [toneInfos=" + toneInfos + ", getResCode()="
				+ getResCode() + ", getResMsg()=" + getResMsg() + "]";
	}
}
