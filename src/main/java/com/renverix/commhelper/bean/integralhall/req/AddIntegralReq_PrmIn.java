package com.renverix.commhelper.bean.integralhall.req;

/**
 * All fields are strings, so the type codes are sent as "10" or "11".
 */
public class AddIntegralReq_PrmIn {
	// 操作类型 APP安装："10"，APP卸载："11"
	public String type;
	// 包名
	public String packagename;
	// IMEI
	public String imei;
	// 手机号码
	public String mobile;
	// 手机归属地
	public String home_city;
	// 授权码：
	public String authorizationCode;
	// 验证码：
	public String verifyCode;
	// 当前APP客户端当前用户号码
	public String fromtelphone;
}
