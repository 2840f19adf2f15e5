/*
 * Extends Result with a stream URL. The field has package access rather than private, so code in
 * the same package can read it directly.
 */
package com.cmsc.cmmusic.common.model;

public final class StreamRsp extends Result {
	String streamUrl;

	public final void setStreamUrl(String value) {
		this.streamUrl = value;
	}

	public final String toString() {
		return "StreamRsp [streamUrl=" + streamUrl + ", getResCode()="
				+ getResCode() + ", getResMsg()=" + getResMsg() + "]";
	}
}
