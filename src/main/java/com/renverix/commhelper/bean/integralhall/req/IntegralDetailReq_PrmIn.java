package com.renverix.commhelper.bean.integralhall.req;

/**
 * packagename is preset to this app's package, so callers need not set it.
 */
public class IntegralDetailReq_PrmIn {
	// 手机号码
	public String msisdn;
	// 开始日期
	public String start_date;
	// 结束时间：
	public String end_date;
	// 月份：
	public String month;
	// 邀请码：手机号
	public String fromtelphone;
	// 手机归属地
	public String home_city;
	// 包名
	public String packagename = "com.renverix.commhelper";
}
