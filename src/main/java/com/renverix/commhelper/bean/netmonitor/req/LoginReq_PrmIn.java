/*
 * Login parameters: number, password and home city, all left unset by default.
 */
package com.renverix.commhelper.bean.netmonitor.req;

public class LoginReq_PrmIn {
	public String msisdn;
	public String password;
	public int home_city;
}
