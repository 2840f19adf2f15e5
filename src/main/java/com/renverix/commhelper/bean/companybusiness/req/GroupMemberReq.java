/*
 * Envelope with act 104 whose prmIn takes eccode, membernum and bizcode.
 */
package com.renverix.commhelper.bean.companybusiness.req;

/**
 * 获取集团成员信息列表--包月商品
 * 
 */
public class GroupMemberReq {

	public int version = 1;
	public int act = 104;
	public GroupMemberReq_PrmIn prmIn = new GroupMemberReq_PrmIn();

}
