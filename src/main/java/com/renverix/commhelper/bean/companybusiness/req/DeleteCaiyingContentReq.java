/*
 * Envelope with act 114 whose client_version is read from the app_ver resource through
 * StringOperate.getString each time an instance is built.
 */
package com.renverix.commhelper.bean.companybusiness.req;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.StringOperate;

/**
 * 删除彩铃软音库接口
 * 
 */
public class DeleteCaiyingContentReq {
	public int version = 1;
	public int act = 114;
	public String client_version = StringOperate.getString(R.string.app_ver);// 客户端版本号
	public DeleteCaiyingContentReq_PrmIn prmIn = new DeleteCaiyingContentReq_PrmIn();
}
