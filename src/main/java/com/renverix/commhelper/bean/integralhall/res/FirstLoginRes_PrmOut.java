/*
 * Output block pairing a numeric status code with a money string and an isGive string.
 */
package com.renverix.commhelper.bean.integralhall.res;

public class FirstLoginRes_PrmOut {
	public int resp_code;
	public String resp_desc;
	public String money;
	public String isGive;

}
