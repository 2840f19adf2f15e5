/*
 * One record in the open response's data list. Each field is a plain string with no default.
 */
package com.renverix.commhelper.bean.colorprint;

public class ResColorPrintOpen_prmOut_data {
	public String opr_code;
	public String product_type;
	public String product_id;

	
	public String name;
	public String subscription_id;
	public String status;
	public String inure_type;

}
