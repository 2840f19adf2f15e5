/*
 * Parameters for the act 90 request: device IMEI and IMSI, current user's number, home city and
 * authorization code.
 */
package com.renverix.commhelper.bean.integralhall.req;

public class LotteryReq_PrmIn {
	// IMEI
	public String imei;
	// 当前APP客户端当前用户号码
	public String fromtelphone;
	// imsi
	public String imsi;
	// 手机归属地ID
	public String home_city;
	// 授权码
	public String authorizationCode;
}
