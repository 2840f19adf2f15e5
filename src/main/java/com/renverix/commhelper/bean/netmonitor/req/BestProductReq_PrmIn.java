/*
 * Parameters for the best-product request; BestProduct extends this class, so the same fields also
 * appear in each entry of the response lists.
 */
package com.renverix.commhelper.bean.netmonitor.req;

import java.io.Serializable;

public class BestProductReq_PrmIn implements Serializable {
	public int home_city;
	public int home_county = 0;
	public long deal_id = 0;
	public String deal_id_name = "";
	
	/** 当前机器码 */
	public String imei;
	/** 转发手机号码 */
	public String fromtelphone;
	/** 客户端上报的包名 */
	public String packagename;
}
