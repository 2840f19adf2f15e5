package com.renverix.commhelper.bean.integralhall.req;

/**
 * Parameters for GetSigninReq; the app user's number and mobile are separate fields.
 */
public class GetSigninReq_PrmIn {
	// 当前APP客户端当前用户号码
	public String fromtelphone;
	// IMEI
	public String imei;
	// 包名
	public String packagename;
	// 手机号
	public String mobile;
	// 手机归属地
	public String home_city;
}
