/*
 * Input for BehaviorRecordRequest; every String field starts as "" rather than null, and
 * recordState starts at 0.
 */
package com.renverix.commhelper.bean.marketactivity.req.param;

public class BehaviorRecordData {
	public int recordState;
	public String packagename = "";
	public String fromtelphone = "";
	public String imei = "";
	public String orderproductid = "";
	public String ordertype = "";
	public String ordertypedesc = "";
	public String ordertime = "";
	
	public String remark = "";
	
}
