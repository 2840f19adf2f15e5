/*
 * Output block with a numeric status code plus single-product fields, keeping every price and
 * integral figure as a string.
 */
package com.renverix.commhelper.bean.integralhall.res;

public class BusinessBugRes_PrmOut {
	public int resp_code;
	public String resp_desc;

	public String product_name;
	public String product_id;
	public String price;

	public String integral;
	public String deals;
	public String deal_integral;//现价
	public String product_desc;
}
