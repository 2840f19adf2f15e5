/*
 * Input parameters for BillHistoryReq, all strings; return_flag starts as "0" and every other
 * field as null.
 */
package com.renverix.commhelper.bean.bil;

public class BillHistoryReq_PrmIn {

	public String home_city;
	public String imei;
	public String fromtelphone;
	public String msisdn;
	public String packagename;
	public String return_flag = "0";
	public String query_month;
	public String billcycle_inure_date;
	public String billcycle_expire_date;
}
