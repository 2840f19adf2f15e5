/*
 * Output block with a numeric status code and one product's name, id, price, integral and
 * deal_integral strings.
 */
package com.renverix.commhelper.bean.integralhall.res;

public class IntegralExchange_PrmOut {
	public int resp_code;
	public String resp_desc;
	public String product_name;
	public String product_id;
	public String price;
	public String integral;
	public String deal_integral;
}
