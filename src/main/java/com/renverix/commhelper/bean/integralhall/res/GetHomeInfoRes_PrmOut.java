/*
 * Output block with count and ispraise integers for the preference, test and super sections, plus
 * signcount, an issign integer and an integral string.
 */
package com.renverix.commhelper.bean.integralhall.res;

public class GetHomeInfoRes_PrmOut {
	public int resp_code;
	public String resp_desc;
	public int preferencecount;
	public int preferenceispraise;
	public int testcount;
	public int testispraise;
	public int supercount;
	public int superispraise;
	public int signcount;
	public String integral;
	public int issign;
	

}
