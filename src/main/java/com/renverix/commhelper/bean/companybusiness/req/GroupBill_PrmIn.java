/*
 * Payload for act 215 holding only eccode, null until set.
 */
package com.renverix.commhelper.bean.companybusiness.req;

public class GroupBill_PrmIn {
	public String eccode;

}
