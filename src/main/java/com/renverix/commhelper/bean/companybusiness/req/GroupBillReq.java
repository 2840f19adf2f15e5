/*
 * Envelope with version 1, act 215 and a GroupBill_PrmIn payload.
 */
package com.renverix.commhelper.bean.companybusiness.req;

public class GroupBillReq {
	public int version = 1;
	public int act = 215;
	public GroupBill_PrmIn prmIn = new GroupBill_PrmIn();

}
