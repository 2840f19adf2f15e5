/*
 * Carries a response's inherited result code and message plus one crbtId string, and toString
 * joins all three for logs.
 */
package com.cmsc.cmmusic.common.model;

public final class OwnRingResponse extends Result {
	private String crbtId;

	public final String getCrbtId() {
		return crbtId;
	}

	public final void setCrbtId(String crbtId) {
		this.crbtId = crbtId;
	}

	@Override
	public final String toString() {
		return "OwnRingRsp [crbtId=" + crbtId + ", getResCode()=" + getResCode() + ", getResMsg()=" + getResMsg() + "]";
	}
}
