/*
 * Payload for act 120; all seven fields, opr_code and opr_type included, are strings.
 */
package com.renverix.commhelper.bean.companybusiness.req;

public class GroupOrderMemberReq_PrmIn {
	public String eccode;
	public String opruser;
	public String mobile;
	public String opr_code;
	public String opr_type;
	public String bizcode;
	public String dealid;
}
