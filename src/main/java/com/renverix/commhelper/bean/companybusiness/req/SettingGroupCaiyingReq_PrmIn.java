package com.renverix.commhelper.bean.companybusiness.req;

/**
 * contentid and orgid each carry a list in one string, joined with the separator noted on the
 * field.
 */
public class SettingGroupCaiyingReq_PrmIn {
	public String eccode;//工作组ID	
	public String opruser;//	操作员
	public String contentid;//	彩铃ID	 多个彩铃ID使用“，”分隔
	public String orgid;//参数类型保持统一 ，其他“org_” 	否	Varchar2(16多个单位ID使用“，”分隔)
	public String oprcode;//	0：推送  1：取消推送
}
