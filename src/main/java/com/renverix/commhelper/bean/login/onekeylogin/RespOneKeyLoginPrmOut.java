/*
 * Output block with two code and text pairs, resp_code/resp_desc and code/msg, plus a nested data
 * payload.
 */
package com.renverix.commhelper.bean.login.onekeylogin;

public class RespOneKeyLoginPrmOut {
	
	public String resp_code;
	public String resp_desc;
	public String code;
	public String msg;
	public RespOneKeyLoginData data;
}
