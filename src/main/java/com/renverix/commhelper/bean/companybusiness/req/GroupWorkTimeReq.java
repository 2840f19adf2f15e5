/*
 * Envelope with act 108 and an eccode-only prmIn; client_version is taken from the app_ver
 * resource through StringOperate at construction.
 */
package com.renverix.commhelper.bean.companybusiness.req;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.StringOperate;

/**
 * 申请接口
 * 
 */
public class GroupWorkTimeReq {
	public int version = 1;
	public int act = 108;
	public String client_version = StringOperate.getString(R.string.app_ver);// 客户端版本号
	public GroupWorkTimeReq_PrmIn prmIn = new GroupWorkTimeReq_PrmIn();
}
