/*
 * Envelope with act 109 whose prmIn carries eccode, opruser and a list of time pairs;
 * client_version comes from the app_ver resource.
 */
package com.renverix.commhelper.bean.companybusiness.req;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.StringOperate;

/**
 * 提交接口
 * 
 */
public class GroupWorkTimeSettingReq {
	public int version = 1;
	public int act = 109;
	public String client_version = StringOperate.getString(R.string.app_ver);// 客户端版本号
	public GroupWorkTimeSettingReq_PrmIn prmIn = new GroupWorkTimeSettingReq_PrmIn();
}
