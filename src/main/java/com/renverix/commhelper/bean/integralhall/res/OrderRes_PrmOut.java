/*
 * Output block with text status fields plus product_id and operate_type strings.
 */
package com.renverix.commhelper.bean.integralhall.res;

public class OrderRes_PrmOut {
	public String resp_code;
	public String resp_desc;

	public String product_id;
	public String operate_type;
}
