/*
 * Customer and bill cycle details, each held as a list of strings. BillHistoryRespData reads only
 * element 0 of bill_start_date and bill_end_date.
 */
package com.renverix.commhelper.bean.bil.resp;

import java.util.ArrayList;

public class BillCustomerInfo {
	public ArrayList<String> settle_day;
	public ArrayList<String> customer_name;
	public ArrayList<String> bill_start_date;
	public ArrayList<String> bill_end_date;
	public ArrayList<String> billcycle_type;
	public ArrayList<String> msisdn;
	public ArrayList<String> billcycle_type_name;
	public ArrayList<String> brand_id;
}
