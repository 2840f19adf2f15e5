/*
 * Holds a single verifyCode string, which is null until setVerifyCode is called.
 */
package com.renverix.commhelper.bean.integralhall.vaild;

public class RespGetVaildCodeData {

	private String verifyCode;

	public String getVerifyCode() {
		return verifyCode;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}
}
