/*
 * Payload for act 103: eccode and bizcode strings, null by default.
 */
package com.renverix.commhelper.bean.companybusiness.req;

public class GroupSpeakReq_PrmIn {
	public String eccode;
	public String bizcode;
}
