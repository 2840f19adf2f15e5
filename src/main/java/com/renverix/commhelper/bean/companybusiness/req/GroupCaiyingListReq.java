/*
 * Envelope with act 112 and a client_version read from the app_ver resource when built; prmIn
 * carries only eccode.
 */
package com.renverix.commhelper.bean.companybusiness.req;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.StringOperate;

/**
 * 获取彩铃软音库列表接口
 * 
 */
public class GroupCaiyingListReq {
	public int version = 1;
	public int act = 112;
	public String client_version = StringOperate.getString(R.string.app_ver);// 客户端版本号
	public GroupCaiyingListReq_PrmIn prmIn = new GroupCaiyingListReq_PrmIn();
}
