/*
 * Envelope with version 1, act 207 and an eccode-only prmIn.
 */
package com.renverix.commhelper.bean.companybusiness.req;

public class GroupLogoReq {

	public int version = 1;
	public int act = 207;
	public GroupLogo_PrmIn prmIn = new GroupLogo_PrmIn();

}
