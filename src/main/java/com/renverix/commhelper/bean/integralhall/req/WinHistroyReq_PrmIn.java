/*
 * Parameters for the act 91 request: operation type, phone number, verification and authorization
 * codes.
 */
package com.renverix.commhelper.bean.integralhall.req;

public class WinHistroyReq_PrmIn {
	// 操作类型
	public String operate_type;
	// 手机号码
	public String phoneno;
	// 验证码
	public String verifyCode;
	// 授权码
	public String authorizationCode;
}
