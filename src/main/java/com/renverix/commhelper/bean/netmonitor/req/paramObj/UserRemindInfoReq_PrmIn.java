/*
 * Reminder query parameters: number, home city and password, with is_check defaulting to 0.
 */
package com.renverix.commhelper.bean.netmonitor.req.paramObj;

public class UserRemindInfoReq_PrmIn {
	/** 手机号码 */
	public String msisdn;
	public int home_city;
	public int is_check = 0;
	/**  密码*/
	public String password="";
}
