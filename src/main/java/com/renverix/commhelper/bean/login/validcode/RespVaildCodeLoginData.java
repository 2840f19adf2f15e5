/*
 * Result data of the code-based login, reached through RespVaildCodeLoginPrmOut.data.
 */
package com.renverix.commhelper.bean.login.validcode;

public class RespVaildCodeLoginData {

	public String authorizationCode;
	public String msisdn;
	public String home_city;
}
