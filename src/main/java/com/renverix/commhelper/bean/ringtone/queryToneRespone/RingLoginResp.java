/*
 * Login response adding the validCode that later requests such as SetToneEvt and PreasentToneEvt
 * carry.
 */
package com.renverix.commhelper.bean.ringtone.queryToneRespone;

/**
 * 彩铃登录返回
 */
public class RingLoginResp extends RingRespon {

	String validCode;

	public String getValidCode() {
		return validCode;
	}

	public void setValidCode(String validCode) {
		this.validCode = validCode;
	}

}
