/*
 * Payload for act 118: eccode and a queryDate string, both unset at first.
 */
package com.renverix.commhelper.bean.companybusiness.req;

public class GroupCaiyingPlayTimesReq_PrmIn {
	public String eccode;//工作组号
	public String queryDate;
}
