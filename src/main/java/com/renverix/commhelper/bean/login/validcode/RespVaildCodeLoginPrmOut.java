/*
 * Output block of RespVaildCodeLogin: a response code, a description and the nested result data.
 */
package com.renverix.commhelper.bean.login.validcode;

public class RespVaildCodeLoginPrmOut {
	

	public String resp_code;
	public String resp_desc;


	public RespVaildCodeLoginData data;
}
