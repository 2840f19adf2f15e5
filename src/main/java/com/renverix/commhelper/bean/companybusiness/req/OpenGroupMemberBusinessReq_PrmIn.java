/*
 * Payload for act 210; all five fields are strings left null until set.
 */
package com.renverix.commhelper.bean.companybusiness.req;

public class OpenGroupMemberBusinessReq_PrmIn {
	public String eccode;
	public String mobile;
	public String effType;
	public String bizcode;
	public String dealid;
}
