/*
 * Output block carrying just a numeric status code and its description.
 */
package com.renverix.commhelper.bean.integralhall.res;

public class IntegralSub_PrmOut {

	
	public int resp_code;
//描述
	public String resp_desc;
}
