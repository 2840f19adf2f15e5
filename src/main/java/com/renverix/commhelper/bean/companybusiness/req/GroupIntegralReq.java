/*
 * Envelope with version 1, act 214 and an eccode-only prmIn.
 */
package com.renverix.commhelper.bean.companybusiness.req;

public class GroupIntegralReq {

	public int version = 1;
	public int act = 214;
	public GroupIntegral_PrmIn prmIn = new GroupIntegral_PrmIn();

}
