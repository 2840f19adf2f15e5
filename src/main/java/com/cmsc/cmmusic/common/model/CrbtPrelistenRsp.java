/*
 * Extends Result with four strings: price, invalid date, stream URL and mobile number. None has a
 * getter, so after the setters run these values appear only in toString, followed by the inherited
 * code and message.
 */
package com.cmsc.cmmusic.common.model;

public final class CrbtPrelistenRsp extends Result {
	private String price;
	private String invalidDate;
	private String streamUrl;
	private String mobile;

	public final void setPrice(String value) {
		this.price = value;
	}

	public final void setInvalidDate(String value) {
		this.invalidDate = value;
	}

	public final void setStreamUrl(String value) {
		this.streamUrl = value;
	}

	public final void setMobile(String value) {
		this.mobile = value;
	}

	public final String toString() {
		return "CrbtPrelistenRsp [price=" + price + ", invalidDate="
				+ invalidDate + ", streamUrl=" + streamUrl + ", mobile="
				+ mobile + ", getResCode()=" + getResCode() + ", getResMsg()="
				+ getResMsg() + "]";
	}
}
