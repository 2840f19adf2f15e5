/*
 * Envelope with version 1, act 120 and a seven-field prmIn.
 */
package com.renverix.commhelper.bean.companybusiness.req;

/**
 * 集团成员业务订购
 * 
 */
public class GroupOrderMemberReq {

	public int version = 1;
	public int act = 120;
	public GroupOrderMemberReq_PrmIn prmIn = new GroupOrderMemberReq_PrmIn();

}
