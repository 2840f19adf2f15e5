/*
 * Envelope with act 121, the same act value as DaibanInfoReq.
 */
package com.renverix.commhelper.bean.companybusiness.req;

public class GroupWaitingMsgReq {

	public int version = 1;
	public int act = 121;
	public GroupWaitingMsgReq_PrmIn prmIn = new GroupWaitingMsgReq_PrmIn();

}
