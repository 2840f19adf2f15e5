/*
 * Payload for act 112 with a single eccode field, null until set.
 */
package com.renverix.commhelper.bean.companybusiness.req;

public class GroupCaiyingListReq_PrmIn {
	public String eccode;
}
