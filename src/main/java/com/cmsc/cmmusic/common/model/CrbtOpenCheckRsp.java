/*
 * Extends Result with a price, a description and a mobile number, all strings with setters only.
 * toString is the one place they are read back, followed by the inherited code and message.
 */
package com.cmsc.cmmusic.common.model;

public final class CrbtOpenCheckRsp extends Result {
	private String price;
	private String description;
	private String mobile;

	public final void setPrice(String value) {
		this.price = value;
	}

	public final void setDescription(String value) {
		this.description = value;
	}

	public final void setMobile(String value) {
		this.mobile = value;
	}

	public final String toString() {
		return "CrbtOpenCheckRsp [price=" + price + ", description="
				+ description + ", mobile=" + mobile + ", getResCode()="
				+ getResCode() + ", getResMsg()=" + getResMsg() + "]";
	}
}
