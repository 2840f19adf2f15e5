/*
 * Stores one phone number with its type label, an int type, and ringtone and printing settings.
 * Both the String constructor and setMultiNumber pass the number through
 * CommonUtil.getReplaceSpace before storing it.
 */
package com.renverix.commhelper.bean;

import com.renverix.commhelper.constant.ContactLabels;
import com.renverix.commhelper.util.CommonUtil;

import java.io.Serializable;

/**
 * 电话号码类，保存号码和号码类型
 */
public class PhoneInner implements Serializable {

	private static final long serialVersionUID = 1L;
	public static final byte strFlag = 1;
	/**
	 * Starts as an empty string rather than null. It is public, so assigning it directly skips the
	 * getReplaceSpace step that the setter applies.
	 */
	public String multiNumber = "";
	/**
	 * Defaults to entry 20 of ContactLabels.labels.
	 */
	public String numberType = ContactLabels.labels[20];
	public int type;
	private int ringtone = 0; // 铃音
	private int printing = 0; // 彩印

	public PhoneInner() {
	}
	public PhoneInner(String number) {
		this.multiNumber = CommonUtil.getReplaceSpace(number);
	}


	public String getMultiNumber() {
		return multiNumber;
	}

	public void setMultiNumber(String multiNumber) {
		this.multiNumber = CommonUtil.getReplaceSpace(multiNumber);
	}

	public String getNumberType() {
		return numberType;
	}

	public void setNumberType(String numberType) {
		this.numberType = numberType;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getRingtone() {
		return ringtone;
	}

	public void setRingtone(int ringtone) {
		this.ringtone = ringtone;
	}

	public int getPrinting() {
		return printing;
	}

	public void setPrinting(int printing) {
		this.printing = printing;
	     
	}

}
