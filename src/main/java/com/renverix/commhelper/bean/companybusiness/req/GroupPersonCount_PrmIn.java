/*
 * Payload for act 202 with eccode and opruser, both null until set.
 */
package com.renverix.commhelper.bean.companybusiness.req;

public class GroupPersonCount_PrmIn {
	public String eccode;//group_line_id,工作组id
	public String opruser;//柜台id
}
