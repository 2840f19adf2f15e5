/*
 * Payload of msisdn, authorizationCode and home_city strings, nested in RespOneKeyLoginPrmOut.
 */
package com.renverix.commhelper.bean.login.onekeylogin;

public class RespOneKeyLoginData {
	public String msisdn;
	public String authorizationCode;
	public String home_city;
}
