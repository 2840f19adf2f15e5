/*
 * Output block of a text status, name, prompt, numeric and text ids, a bingoTime string and a
 * success flag that defaults to false.
 */
package com.renverix.commhelper.bean.integralhall.res;

public class LotteryRes_PrmOut {
	public String resp_code;
	public String resp_desc;
	public String name;
	public String prompt;
	public int id;
	public String product_id;
	public String bingoTime;
	public boolean success;

}
