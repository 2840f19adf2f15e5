/*
 * Parameters for the act 82 request: user's number and home city ID.
 */
package com.renverix.commhelper.bean.integralhall.req;

public class PreferencehallReq_PrmIn {
	// 邀请码：手机号
	public String fromtelphone;
	// 手机归属地ID
	public String home_city;
}
