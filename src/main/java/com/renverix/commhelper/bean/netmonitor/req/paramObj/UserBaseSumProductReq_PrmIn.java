/*
 * Query parameters for the package overview; start_month defaults to a fixed yyyyMM value and
 * deal_id defaults to "0".
 */
package com.renverix.commhelper.bean.netmonitor.req.paramObj;

public class UserBaseSumProductReq_PrmIn {

	/** 手机号码*/
	public String mobile;
	/** 开始月份（yyyyMM）*/
	public String start_month = "201406";
	/** 产品id*/
	public String deal_id = "0";
}
