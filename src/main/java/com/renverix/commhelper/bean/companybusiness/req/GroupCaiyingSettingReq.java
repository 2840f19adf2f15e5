/*
 * Envelope with act 111 and a prmIn of eccode, opruser and pushmode.
 */
package com.renverix.commhelper.bean.companybusiness.req;

/**
 * 彩铃软音库批量推送管理
 * 
 */
public class GroupCaiyingSettingReq {

	public int version = 1;
	public int act = 111;
	public GroupCaiyingSettingReq_PrmIn prmIn = new GroupCaiyingSettingReq_PrmIn();
}
