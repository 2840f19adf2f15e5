/*
 * Plain output block carrying a text status code and its description.
 */
package com.renverix.commhelper.bean.integralhall.res;

public class AddIntegralRes_PrmOut {

	
	public String resp_code;
//描述
	public String resp_desc;
}
