/*
 * Result subclass that adds a download URL. Unlike most sibling models it is not final, so
 * subclasses may override toString.
 */
package com.cmsc.cmmusic.common.model;

public class DownloadResult extends Result {
	private String downUrl;

	public DownloadResult() {
	}

	/**
	 * Copies the code and message from an existing result. A null argument leaves both unset
	 * instead of throwing.
	 */
	public DownloadResult(Result result) {
		if (result != null) {
			setResCode(result.getResCode());
			setResMsg(result.getResMsg());
		}
	}

	public final String getDownUrl() {
		return this.downUrl;
	}

	public final void setDownUrl(String value) {
		this.downUrl = value;
	}

	public String toString() {
		return "DownloadResult [downUrl=" + downUrl + ", getResCode()="
				+ getResCode() + ", getResMsg()=" + getResMsg() + "]";
	}
}
