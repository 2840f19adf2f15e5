package com.renverix.commhelper.bean.integralhall.req;

/**
 * Parameters for AddPraiseReq; type picks which product receives the praise.
 */
public class AddPraiseReq_PrmIn {
	// 邀请码：手机号
	public String fromtelphone;
	// 包名
	public String packagename;
	// IMEI
	public String imei;
	// 产品编号（随N网优眼一起安装，传2818， 貌似目前）
	public String product_type;
	// 赞的类型（0-N网优眼、1-彩铃电子宝典）
	public String type;
}
