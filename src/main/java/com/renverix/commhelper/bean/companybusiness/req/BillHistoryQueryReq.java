/*
 * Request envelope with version 1 and act 206, plus the client version and a prmIn holding eccode
 * and yearmonth.
 */
package com.renverix.commhelper.bean.companybusiness.req;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.StringOperate;

public class BillHistoryQueryReq {
	public int version = 1;
	public int act = 206;
	public String client_version = StringOperate.getString(R.string.app_ver);// 客户端版本号
	public BillHistoryQueryReq_PrmIn prmIn = new BillHistoryQueryReq_PrmIn();

}
