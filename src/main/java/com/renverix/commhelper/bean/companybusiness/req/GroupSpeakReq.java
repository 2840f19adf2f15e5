/*
 * Envelope with version 1, act 103 and a prmIn of eccode and bizcode.
 */
package com.renverix.commhelper.bean.companybusiness.req;

/**
 * 获取集团代表人数量--人数--暂不启用
 * 
 */
public class GroupSpeakReq {

	public int version = 1;
	public int act = 103;
	public GroupSpeakReq_PrmIn prmIn = new GroupSpeakReq_PrmIn();

}
