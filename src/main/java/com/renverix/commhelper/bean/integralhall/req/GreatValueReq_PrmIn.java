/*
 * Parameters for the act 80 request: user's number and home city code.
 */
package com.renverix.commhelper.bean.integralhall.req;

public class GreatValueReq_PrmIn {
	// 当前APP客户端当前用户号码
	public String fromtelphone;
	// 手机归属地代码
	public String home_city;
}
