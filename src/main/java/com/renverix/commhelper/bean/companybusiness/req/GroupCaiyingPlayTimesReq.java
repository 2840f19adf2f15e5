/*
 * Envelope with act 118 and a prmIn of eccode plus queryDate, without client_version.
 */
package com.renverix.commhelper.bean.companybusiness.req;

/**
 * 公司彩铃和企业彩铃播放频次设置
 * 
 */
public class GroupCaiyingPlayTimesReq {

	public int version = 1;
	public int act = 118;
	public GroupCaiyingPlayTimesReq_PrmIn prmIn = new GroupCaiyingPlayTimesReq_PrmIn();

}
