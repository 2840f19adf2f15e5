/*
 * Envelope with act 202 whose prmIn takes eccode and opruser.
 */
package com.renverix.commhelper.bean.companybusiness.req;

/**
 * 集团人数统计
 * 
 */
public class GrouPersonCountReq {

	public int version = 1;
	public int act = 202;
	public GroupPersonCount_PrmIn prmIn = new GroupPersonCount_PrmIn();

}
