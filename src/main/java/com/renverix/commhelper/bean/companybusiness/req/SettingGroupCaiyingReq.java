/*
 * Envelope with act 117; its prmIn takes eccode, opruser, contentid, orgid and oprcode, and
 * client_version comes from the app_ver resource when built.
 */
package com.renverix.commhelper.bean.companybusiness.req;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.StringOperate;

/**
 * 彩铃软音库批量推送设置
 * 
 */
public class SettingGroupCaiyingReq {

	public int version = 1;
	public int act = 117;
	public String client_version = StringOperate.getString(R.string.app_ver);
	public SettingGroupCaiyingReq_PrmIn prmIn = new SettingGroupCaiyingReq_PrmIn();

}
