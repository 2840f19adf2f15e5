/*
 * Request holding what a tone gift needs: the login check code, the giving caller's number, the
 * receiving number field and the tone or tone box ID, each as a settable String.
 */
package com.renverix.commhelper.bean.ringtone.queryToneEvt;

/**
 * 赠送彩铃
 */
public class PreasentToneEvt {
	private String validCode;
	private String fromUserPhoneNumber;//主叫号码
	/**
	 * The name is plural but the field is a single String, and nothing here splits or validates
	 * several numbers inside it.
	 */
	private String toUserPhoneNumbers;//被叫号码
	private String resourceID;//彩铃ID(或铃音盒ID)
	
	public String getValidCode() {
		return validCode;
	}
	public void setValidCode(String validCode) {
		this.validCode = validCode;
	}
	public String getFromUserPhoneNumber() {
		return fromUserPhoneNumber;
	}
	public void setFromUserPhoneNumber(String fromUserPhoneNumber) {
		this.fromUserPhoneNumber = fromUserPhoneNumber;
	}
	public String getResourceID() {
		return resourceID;
	}
	public void setResourceID(String resourceID) {
		this.resourceID = resourceID;
	}
	public String getToUserPhoneNumbers() {
		return toUserPhoneNumbers;
	}
	public void setToUserPhoneNumbers(String toUserPhoneNumbers) {
		this.toUserPhoneNumbers = toUserPhoneNumbers;
	}
	
}
