/*
 * Payload for act 113: eccode, opruser, content text and an orgs array that is null until
 * assigned.
 */
package com.renverix.commhelper.bean.companybusiness.req;

public class CaiyingContentReq_PrmIn {
	public String eccode;// 工作组ID	
	public String opruser;
	public String content;
	public String[] orgs;
}
