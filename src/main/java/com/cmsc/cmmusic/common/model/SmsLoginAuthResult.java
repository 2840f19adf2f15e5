/*
 * Extends Result with a token string that has both a getter and a setter, alongside the inherited
 * result code and message.
 */
package com.cmsc.cmmusic.common.model;

public final class SmsLoginAuthResult extends Result {
	private String token;

	public final String getToken() {
		return this.token;
	}

	public final void setToken(String value) {
		this.token = value;
	}

	public final String toString() {
		return "SmsLoginAuthResult [token=" + token + ", getResCode()="
				+ getResCode() + ", getResMsg()=" + getResMsg() + "]";
	}
}
