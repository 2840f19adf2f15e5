/*
 * Output block of RespUserPwdLogin, carrying result codes, message text and the nested data
 * object.
 */
package com.renverix.commhelper.bean.login.pwdlogin;

public class RespUserPwdPrmOut {
	

	public String resp_code;
	public String msg;
	
	public String code;
	public String resp_desc;

	
	public RespUserPwdLoginData data;
}
