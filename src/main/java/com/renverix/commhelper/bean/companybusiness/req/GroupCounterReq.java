/*
 * Envelope with version 1, act 1 and a prmIn of username and eccode.
 */
package com.renverix.commhelper.bean.companybusiness.req;

/**
 * 集团柜台编码查询
 * 
 */
public class GroupCounterReq {

	public int version = 1;
	public int act = 1;
	public GroupCounterReq_PrmIn prmIn = new GroupCounterReq_PrmIn();

}
