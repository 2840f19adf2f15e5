/*
 * Envelope with act 119 and prmIn; it carries no client_version field.
 */
package com.renverix.commhelper.bean.companybusiness.req;

/**
 * 彩铃软音库启用和停用设置
 * 
 */
public class CaiyingContentSettingReq {

	public int version = 1;
	public int act = 119;
	public CaiyingContentSetting_PrmIn prmIn = new CaiyingContentSetting_PrmIn();
}
