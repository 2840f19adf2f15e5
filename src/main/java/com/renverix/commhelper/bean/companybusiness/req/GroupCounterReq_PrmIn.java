/*
 * Payload for act 1: username and eccode strings, both null by default.
 */
package com.renverix.commhelper.bean.companybusiness.req;

public class GroupCounterReq_PrmIn {
	public String username;//#	手机号码
	public String eccode;
}
