/*
 * Envelope with act 116; its prmIn takes eccode, mobile, searchType and orgid, and client_version
 * comes from the app_ver resource at construction.
 */
package com.renverix.commhelper.bean.companybusiness.req;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.StringOperate;

/**
 * 彩铃软音库信息查询
 * 
 */
public class GroupCaiyingContentSettingReq {

	public int version = 1;
	public int act = 116;
	public String client_version = StringOperate.getString(R.string.app_ver);
	public GroupCaiyingContentSettingReq_PrmIn prmIn = new GroupCaiyingContentSettingReq_PrmIn();
}
