/*
 * Output block with a numeric status code, its description and an integer signcount.
 */
package com.renverix.commhelper.bean.integralhall.res;

public class GetSigninRes_PrmOut {
	public int resp_code;
	public String resp_desc;
	public int signcount;

}
