/*
 * Payload for act 121 holding the same two fields as DaibanInfo_PrmIn.
 */
package com.renverix.commhelper.bean.companybusiness.req;

public class GroupWaitingMsgReq_PrmIn {
	public String eccode;
	public String opruser;
}
