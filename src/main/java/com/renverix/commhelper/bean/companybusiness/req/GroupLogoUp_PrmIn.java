/*
 * Payload for act 208: eccode and img, both strings left null until set.
 */
package com.renverix.commhelper.bean.companybusiness.req;

public class GroupLogoUp_PrmIn {
	public String eccode;
	public String img;

}
