/*
 * Envelope with act 106 and an eccode-only prmIn; client_version is read from the app_ver resource
 * each time an instance is built.
 */
package com.renverix.commhelper.bean.companybusiness.req;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.StringOperate;

/**
 * 获取星期设置
 * 
 */
public class GroupWeekSettingReq {
	public int version = 1;
	public int act = 106;
	public String client_version = StringOperate.getString(R.string.app_ver);// 客户端版本号
	public GroupWeekSetting_PrmIn prmIn = new GroupWeekSetting_PrmIn();
}
