/*
 * Output block with a numeric status code, its description and an integer count.
 */
package com.renverix.commhelper.bean.integralhall.res;

public class AddPraiseRes_PrmOut {

	
	public int resp_code;
//描述
	public String resp_desc;
	public int count;

}
