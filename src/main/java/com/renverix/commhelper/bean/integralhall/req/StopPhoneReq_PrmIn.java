/*
 * Parameters for the act 88 request: only the current user's number.
 */
package com.renverix.commhelper.bean.integralhall.req;

public class StopPhoneReq_PrmIn {
	// 当前客户端当前用户号码
	public String fromtelphone;
}
