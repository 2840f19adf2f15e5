/*
 * Envelope with act 115; client_version is read from the app_ver resource at construction and
 * prmIn carries eccode, opruser, contentid, content and orgs.
 */
package com.renverix.commhelper.bean.companybusiness.req;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.StringOperate;

/**
 * 彩铃软音库修改
 * 
 */
public class ReworkCaiyingContentReq {
	public int version = 1;
	public int act = 115;
	public String client_version = StringOperate.getString(R.string.app_ver);// 客户端版本号
	public ReworkCaiyingContentReq_PrmIn prmIn = new ReworkCaiyingContentReq_PrmIn();
}
