/*
 * Payload for act 114 naming the eccode, opruser and contentid, all null until set.
 */
package com.renverix.commhelper.bean.companybusiness.req;

public class DeleteCaiyingContentReq_PrmIn {
	public String eccode;// 工作组ID	
	public String opruser;
	public String contentid;
}
