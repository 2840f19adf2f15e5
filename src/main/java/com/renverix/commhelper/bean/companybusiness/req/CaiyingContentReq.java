/*
 * Request envelope with act 113; client_version is filled at construction from
 * StringOperate.getString with the app_ver resource id, and prmIn starts empty.
 */
package com.renverix.commhelper.bean.companybusiness.req;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.StringOperate;

/**
 * 添加彩铃软音库接口
 * 
 */
public class CaiyingContentReq {

	public int version = 1;
	public int act = 113;
	public String client_version = StringOperate.getString(R.string.app_ver);
	public CaiyingContentReq_PrmIn prmIn = new CaiyingContentReq_PrmIn();

}
