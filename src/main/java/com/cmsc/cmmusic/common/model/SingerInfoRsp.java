/*
 * Extends Result with a single SingerInfo that can be set but is read back only through toString.
 */
package com.cmsc.cmmusic.common.model;

public final class SingerInfoRsp extends Result {
	private SingerInfo singerInfo;

	public final void setSingerInfo(SingerInfo value) {
		this.singerInfo = value;
	}

	public final String toString() {
		return "SingerInfoRsp [singerInfo=" + singerInfo + ", getResCode()="
				+ getResCode() + ", getResMsg()=" + getResMsg() + "]";
	}
}
