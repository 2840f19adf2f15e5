/*
 * Input block of imsi, imei, packagename and model strings, each null until set.
 */
package com.renverix.commhelper.bean.login.onekeylogin;

public class ReqOneKeyLoginPrmIn {

	public String imsi;
	public String imei;
	public String packagename;
	public String model;
}
