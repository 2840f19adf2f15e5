/*
 * Envelope with act 210 whose prmIn takes eccode, mobile, effType, bizcode and dealid.
 */
package com.renverix.commhelper.bean.companybusiness.req;

public class OpenGroupMemberBusinessReq {
	public int version = 1;
	public int act = 210;
	public OpenGroupMemberBusinessReq_PrmIn prmIn = new OpenGroupMemberBusinessReq_PrmIn();
}
