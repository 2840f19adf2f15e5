/*
 * One dialling entry with an int dialType and three strings, number, mulitNumber and numberType,
 * each set on its own through accessors. No field is derived from another. The public time field
 * is the only member written directly, without an accessor.
 */
package com.renverix.commhelper.bean.multinumber;

/**
 * 多号拨号项：显示号码、实际拨出号码与号码类型
 */
public class MultipNumber {

	private int dialType;
	private String number;
	private String mulitNumber;
	private String numberType;

	public int getDialType() {
		return dialType;
	}

	public void setDialType(int dialType) {
		this.dialType = dialType;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getMulitNumber() {
		return mulitNumber;
	}

	public void setMulitNumber(String mulitNumber) {
		this.mulitNumber = mulitNumber;
	}

	public String getNumberType() {
		return numberType;
	}

	public void setNumberType(String numberType) {
		this.numberType = numberType;
	}

	/** 通话计时，由拨号状态刷新 */
	public String time;
}
