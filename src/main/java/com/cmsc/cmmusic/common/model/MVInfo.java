/*
 * Holds a price, an MV name and a singer name. The name and singer can be read back, while price
 * has only a setter and shows up just in toString.
 */
package com.cmsc.cmmusic.common.model;

public final class MVInfo {
	private String price;
	private String mvName;
	private String singerName;

	public final void setPrice(String value) {
		this.price = value;
	}

	public final String getMvName() {
		return this.mvName;
	}

	public final void setMvName(String value) {
		this.mvName = value;
	}

	public final String getSingerName() {
		return this.singerName;
	}

	public final void setSingerName(String value) {
		this.singerName = value;
	}

	public final String toString() {
		return "MVInfo [price=" + price + ", mvName=" + mvName + ", singerName="
				+ singerName + "]";
	}
}
