/*
 * Envelope with act 107 whose prmIn takes eccode, workday and opruser; client_version comes from
 * the app_ver resource at construction.
 */
package com.renverix.commhelper.bean.companybusiness.req;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.StringOperate;

public class GroupSettingWeekReq {
	public int version = 1;
	public int act = 107;
	public String client_version = StringOperate.getString(R.string.app_ver);// 客户端版本号
	public GroupSettingWeek_PrmIn prmIn = new GroupSettingWeek_PrmIn();
}
