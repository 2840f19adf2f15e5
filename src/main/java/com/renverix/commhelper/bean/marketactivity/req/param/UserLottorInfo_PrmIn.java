/*
 * Inputs carried by UserLottorInfoRequest; every field starts null until filled.
 */
package com.renverix.commhelper.bean.marketactivity.req.param;

public class UserLottorInfo_PrmIn {
	public String fromtelphone;
	public String packagename;
	public String mobile;
	public String imei;

}
