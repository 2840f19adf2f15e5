package com.renverix.commhelper.bean.integralhall.req;

/**
 * Parameters for BusinessBugReq; every field stays null unless the caller sets it.
 */
public class BusinessBugReq_PrmIn {
	// 邀请码：手机号
	public String fromtelphone;
	// 产品编号（随N网优眼一起安装，传2818， 貌似目前）
	public String product_id;
	// 包名
	public String packagename;
	// IMEI
	public String imei;
}
