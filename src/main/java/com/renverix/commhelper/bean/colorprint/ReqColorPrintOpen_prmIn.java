/*
 * Plain string fields for the open request. Only obj_type has a default, "0"; the other fields
 * start null.
 */
package com.renverix.commhelper.bean.colorprint;

public class ReqColorPrintOpen_prmIn {
	public String imei;
	public String home_city;
	public String fromtelphone;
	public String obj_id;
	public String send_sms;
	//0为我自己；1为给多人下单，使用分隔符”,”进行分隔
	public String obj_type = "0";
	public String opr_code;
	public String packagename;
	public String inure_type;
	

}
