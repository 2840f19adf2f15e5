/*
 * Has the same parameter shape as LoginReq_PrmIn: number, password and home city.
 */
package com.renverix.commhelper.bean.netmonitor.req;

public class nickNameReq_PrmIn {
	public String msisdn;
	public String password;
	public int home_city;
}
