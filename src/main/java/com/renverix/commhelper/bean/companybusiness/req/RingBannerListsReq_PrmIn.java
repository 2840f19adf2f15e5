/*
 * Payload for act 204 holding a single payPhoneNumber string.
 */
package com.renverix.commhelper.bean.companybusiness.req;

public class RingBannerListsReq_PrmIn {
	public String payPhoneNumber;
}
