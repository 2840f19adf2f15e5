/*
 * Holds the password-login inputs that ReqUserPwdLogin carries in prmIn; every field starts null.
 */
package com.renverix.commhelper.bean.login.pwdlogin;

public class ReqUserPwdLoginPrmIn {

	public String phone;
	public String psd;
	public String packagename;
	public String imei;
	public String imsi;

}
