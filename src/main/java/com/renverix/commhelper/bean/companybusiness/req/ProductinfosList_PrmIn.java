/*
 * Payload for act 201; requestType is a string code, not a number.
 */
package com.renverix.commhelper.bean.companybusiness.req;

public class ProductinfosList_PrmIn {
	public String appid;
	public String requestType;//请求类型	1：无用工信息  2：有用工信息
	
}
