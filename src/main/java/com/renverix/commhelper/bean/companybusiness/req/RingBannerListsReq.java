/*
 * Envelope with act 204 whose prmIn carries only payPhoneNumber.
 */
package com.renverix.commhelper.bean.companybusiness.req;

public class RingBannerListsReq {
	public int version = 1;
	public int act = 204;
	public RingBannerListsReq_PrmIn prmIn = new RingBannerListsReq_PrmIn();
}
