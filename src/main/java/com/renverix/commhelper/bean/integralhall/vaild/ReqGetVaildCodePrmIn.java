/*
 * Input block of device identifiers, phone, authorizationCode, product, packagename and oprType,
 * all strings that default to null.
 */
package com.renverix.commhelper.bean.integralhall.vaild;

public class ReqGetVaildCodePrmIn {

	public String imsi;
	public String imei;
	public String phone;
	public String authorizationCode;
	public String product;
	public String packagename;
	public String oprType;
}
