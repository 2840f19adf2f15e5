/*
 * Envelope with version 1, act 203 and an opruser plus productcode prmIn.
 */
package com.renverix.commhelper.bean.companybusiness.req;

public class MemberProductReq {
	public int version = 1;
	public int act = 203;
	public MemberProductReq_PrmIn prmIn = new MemberProductReq_PrmIn();
}
