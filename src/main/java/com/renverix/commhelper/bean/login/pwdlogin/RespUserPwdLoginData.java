/*
 * String fields of the password-login result, reached through RespUserPwdPrmOut.data; even
 * count-like values such as fail_count and remain are typed String.
 */
package com.renverix.commhelper.bean.login.pwdlogin;

public class RespUserPwdLoginData {
	
	
	
	public String authorizationCode;
	
	
	public String status;

	
	public String home_city;

	
	public String fail_count;

	
	public String remain;

	
	public String is_simple;

	
	public String msisdn;
	
	
	
	
}
