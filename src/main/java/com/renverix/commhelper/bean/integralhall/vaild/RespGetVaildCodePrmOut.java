/*
 * Output block with text status fields and a RespGetVaildCodeData payload that is null until
 * assigned.
 */
package com.renverix.commhelper.bean.integralhall.vaild;

/**
 * 功能描述：返回验证码
 * 
 * 
 */
public class RespGetVaildCodePrmOut {

	public String resp_code;
	//描述
	public String resp_desc;
	public RespGetVaildCodeData data;
}
