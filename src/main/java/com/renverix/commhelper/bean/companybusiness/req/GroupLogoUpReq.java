/*
 * Envelope with act 208, whose prmIn adds an img string to eccode.
 */
package com.renverix.commhelper.bean.companybusiness.req;

public class GroupLogoUpReq {

	public int version = 1;
	public int act = 208;
	public GroupLogoUp_PrmIn prmIn = new GroupLogoUp_PrmIn();

}
