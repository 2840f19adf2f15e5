/*
 * Payload for act 104: eccode, membernum and bizcode strings, null by default.
 */
package com.renverix.commhelper.bean.companybusiness.req;

public class GroupMemberReq_PrmIn {
	public String eccode;
	public String membernum;
	public String bizcode;
}
