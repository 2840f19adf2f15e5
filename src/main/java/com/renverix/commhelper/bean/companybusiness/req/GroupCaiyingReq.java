/*
 * Envelope with version 1, act 110 and an eccode-only prmIn.
 */
package com.renverix.commhelper.bean.companybusiness.req;

/**
 * 集团彩铃查询
 * 
 */
public class GroupCaiyingReq {

	public int version = 1;
	public int act = 110;
	public GroupCaiyingReq_PrmIn prmIn = new GroupCaiyingReq_PrmIn();

}
