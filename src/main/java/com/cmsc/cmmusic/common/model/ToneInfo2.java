/*
 * Describes one tone as ten strings: ID, name and its letter form, singer name and its letter
 * form, price, valid day, info, preview address and type. Getters exist only for ID, name, singer
 * name, valid day and preview address; the other five are set-only and appear just in toString.
 * CrbtListRsp holds a list of these.
 */
package com.cmsc.cmmusic.common.model;

public final class ToneInfo2 {
	private String toneID;
	private String toneName;
	private String toneNameLetter;
	private String singerName;
	private String singerNameLetter;
	private String price;
	private String toneValidDay;
	private String info;
	private String tonePreListenAddress;
	/**
	 * The type is kept as text, and nothing in this class checks or branches on it.
	 */
	private String toneType;

	public final String getToneID() {
		return this.toneID;
	}

	public final void setToneID(String value) {
		this.toneID = value;
	}

	public final String getToneName() {
		return this.toneName;
	}

	public final void setToneName(String value) {
		this.toneName = value;
	}

	public final void setToneNameLetter(String value) {
		this.toneNameLetter = value;
	}

	public final String getSingerName() {
		return this.singerName;
	}

	public final void setSingerName(String value) {
		this.singerName = value;
	}

	public final void setSingerNameLetter(String value) {
		this.singerNameLetter = value;
	}

	public final String getToneValidDay() {
		return this.toneValidDay;
	}

	public final void setToneValidDay(String value) {
		this.toneValidDay = value;
	}

	public final void setInfo(String value) {
		this.info = value;
	}

	public final void setToneType(String value) {
		this.toneType = value;
	}

	public final void setPrice(String value) {
		this.price = value;
	}

	public final String getTonePreListenAddress() {
		return this.tonePreListenAddress;
	}

	public final void setTonePreListenAddress(String value) {
		this.tonePreListenAddress = value;
	}

	public final String toString() {
		// The printed label is ToneInfo rather than the class name, and the fields follow
		// declaration order.
		return "ToneInfo [toneID=" + toneID + ", toneName=" + toneName
				+ ", toneNameLetter=" + toneNameLetter + ", singerName="
				+ singerName + ", singerNameLetter=" + singerNameLetter
				+ ", price=" + price + ", toneValidDay=" + toneValidDay
				+ ", info=" + info + ", tonePreListenAddress="
				+ tonePreListenAddress + ", toneType=" + toneType + "]";
	}
}
