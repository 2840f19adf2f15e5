/*
 * Holds one user's balance and owing values, used as the data part of UserBalanceRes_PrmOut.
 * Amounts and statuses are strings, yd_sum is a nullable Long, and deal_items is a list of
 * UserProduct.
 */
package com.renverix.commhelper.bean.bil;

import com.renverix.commhelper.bean.netmonitor.res.UserProduct;

import java.util.ArrayList;

public class UserBalanceDataBean {
	public ArrayList<UserProduct> deal_items;
	public Long yd_sum;
	public String special_balance;
	public String home_city;
	public String deal_count;
	public String user_owing;
	public String total_balance;
	public String service_status;
	public String exist_special_acctbk;
	public String common_balance;
	public String sub_balance;
	public String home_city_name;
	public String this_month_owing;
	public String status_name;
	public String pre_month_owing;
	public String lagging_owing;
}
