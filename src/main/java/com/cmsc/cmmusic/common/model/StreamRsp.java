package com.cmsc.cmmusic.common.model;

public final class StreamRsp extends Result2 {
	/**
	 * Package-private, so other classes in this package may read or set it directly.
	 */
	String streamUrl;

	public final void setStreamUrl(String value) {
		this.streamUrl = value;
	}

	public final String toString() {
		return "StreamRsp [streamUrl=" + streamUrl + ", getResCode()="
				+ getResCode2() + ", getResMsg()=" + getResMsg2() + "]";
	}
}
