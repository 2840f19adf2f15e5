/*
 * Parameters for the act 75 request: payment date, points amount, number, current user and home
 * city.
 */
package com.renverix.commhelper.bean.integralhall.req;

public class IntegralSubReq_PrmIn {
	// 消费时间
	public String payment_date;
	// 消费金额（单位积分，扣除金额按1：10换算）
	public String amount;
	// 手机号码
	public String msisdn;
	// 当前APP客户端当前用户号码
	public String fromtelphone;
	// 手机归属地
	public String home_city;
}
