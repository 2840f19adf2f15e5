/*
 * Describes one business offer as six strings: code, type, two prices, a description and a
 * resource. Every field except description has a getter, so callers can read the code, type,
 * prices and resource back, while description shows only in toString.
 */
package com.cmsc.cmmusic.common.model;

public final class BizInfo {
	private String bizCode;
	private String bizType;
	/**
	 * Both prices stay as raw strings and nothing here parses them, so any arithmetic or
	 * comparison is left to the caller.
	 */
	private String originalPrice;
	private String salePrice;
	private String description;
	private String resource;

	public final String getResource() {
		return this.resource;
	}

	public final void setResource(String value) {
		this.resource = value;
	}

	public final String getBizCode() {
		return this.bizCode;
	}

	public final void setBizCode(String value) {
		this.bizCode = value;
	}

	public final String getBizType() {
		return this.bizType;
	}

	public final void setBizType(String value) {
		this.bizType = value;
	}

	public final String getOriginalPrice() {
		return this.originalPrice;
	}

	public final void setOriginalPrice(String value) {
		this.originalPrice = value;
	}

	public final String getSalePrice() {
		return this.salePrice;
	}

	public final void setSalePrice(String value) {
		this.salePrice = value;
	}

	public final void setDescription(String value) {
		this.description = value;
	}

	public final String toString() {
		return "BizInfo [bizCode=" + bizCode + ", bizType=" + bizType
				+ ", originalPrice=" + originalPrice + ", salePrice="
				+ salePrice + ", description=" + description + ", resource="
				+ resource + "]";
	}
}
