/*
 * Payload for act 111; pushmode is a string code, not a number.
 */
package com.renverix.commhelper.bean.companybusiness.req;

public class GroupCaiyingSettingReq_PrmIn {
	public String eccode;// 工作组ID
	public String opruser;
	public String pushmode;//0:一次性推送 1：定制推送
}
